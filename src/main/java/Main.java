/*
 * Sets a new Bredgen as the current screen on each start; pausing and destroying do nothing.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Main extends MIDlet {
	public static Main midlet;
	public Display dsp;
	public static boolean Main = false;

	public Main() {
		midlet = this;
		dsp = Display.getDisplay(this);
	}
        
	public void startApp() {

		dsp.setCurrent(new Bredgen());
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean arg0) { 
    
	}

}
