/*
 * Tests a canvas inside a headless emulator: startup launches the Main MIDlet and waits for its
 * current screen to become a Bredgen. One test records drawn strings by vertical band across many
 * paints. The other checks which key presses change the screen. Both tests share the single canvas
 * instance.
 */
import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEMutableImage;

public class BredgenTest {
	static Bredgen canvas;

	@BeforeClass
	public static void start() throws Exception {
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Main"});
		// Polls at most 100 times, 50 ms apart, so about five seconds in all.
		for (int i = 0; i < 100 && !(Main.midlet.dsp.getCurrent() instanceof Bredgen); i++)
			Thread.sleep(50);
		canvas = (Bredgen) Main.midlet.dsp.getCurrent();
	}

	@Test
	public void paintsOneItemOfEachGroup() {
		final Set<String>[] lines = new Set[5];
		for (int i = 0; i < 5; i++)
			lines[i] = new HashSet<String>();
		Graphics g = new Graphics() {
			public void setFont(Font f) {
			}
			public void setColor(int c) {
			}
			public void fillRect(int x, int y, int w, int h) {
			}
			public void drawString(String s, int x, int y, int a) {
				// Sorts strings into 16-pixel rows; for example, y=20 goes to row 1, and any y of
				// 64 or more lands in row 4.
				lines[Math.min(y / 16, 4)].add(s);
			}
		};
		// After 200 paints, row 0 must hold exactly these three words, while rows 1 to 3 need only
		// be subsets.
		for (int i = 0; i < 200; i++)
			canvas.paint(g);
		assertEquals(set("Кот", "Бабушка", "Хомяк"), lines[0]);
		assertTrue(set("громко", "тайно", "лениво").containsAll(lines[1]));
		assertTrue(set("жует", "поет", "красит").containsAll(lines[2]));
		assertTrue(set("табуретку", "луну", "пылесос").containsAll(lines[3]));
		assertEquals(set("Жми 5"), lines[4]);
	}

	@Test
	public void onlyFireRepaints() {
		BufferedImage screen = (BufferedImage) ((J2SEMutableImage) DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage()).getImage();
		canvas.serviceRepaints();
		// Whitens the top-left pixel so that only a real repaint can turn it black.
		screen.setRGB(0, 0, -1);
		canvas.keyPressed(Canvas.KEY_NUM1);
		canvas.serviceRepaints();
		// The mask drops alpha; after a number key the pixel stays white, and after FIRE it
		// becomes black.
		assertEquals(0xFFFFFF, screen.getRGB(0, 0) & 0xFFFFFF);
		canvas.keyPressed(canvas.getKeyCode(Canvas.FIRE));
		canvas.serviceRepaints();
		assertEquals(0, screen.getRGB(0, 0) & 0xFFFFFF);
	}

	static Set<String> set(String... items) {
		return new HashSet<String>(Arrays.asList(items));
	}
}
