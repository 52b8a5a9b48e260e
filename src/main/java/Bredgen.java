/*
 * Loads a text resource once per canvas and splits it into four groups of semicolon-terminated
 * items. On each paint or FIRE press, it shows one randomly chosen item from each group on a
 * full-screen canvas.
 */
import java.io.DataInputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Bredgen extends Canvas {
/**
 * Read at construction, so the resource is loaded once per canvas, not on every paint.
 */
String text = getText (this, "/1.txt");
    static String getText(Bredgen canvas, String s)
    {
        DataInputStream dis = new DataInputStream(canvas.getClass().getResourceAsStream(s));
        int ch = 0;
        StringBuffer txtB = new StringBuffer();
        try
        {
            while((ch = dis.read()) != -1)
            {
                // Bytes 192–255 shift by 848 into U+0410–U+044F, e.g. 192 becomes 1040; all other
                // bytes pass through unchanged.
                if((ch >= 192) && (ch <= 255))
                    ch += 848;
                txtB.append((char)ch);
            }
            dis.close();
        }
        catch (Exception e)
        {
            // On a read error the characters read so far are still returned.
            System.err.println("ERROR in getText() " + e);
        }
        return txtB.toString();
       
    }
	public void paint(Graphics g) {
	       Font f = Font.getFont( Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);  
	       int start = 0;
           String[] s = new String [4];
           Random rnd = new Random();
           int[] kol = new int [4];
           // the header holds the item count of each of the four groups
           s[0] = text.substring(1,3);
           // Index 0 is skipped; group 0's count has two digits, the other three have three.
           kol[0] = Integer.parseInt(s[0]);
           s[1] = text.substring(3,6);
           kol[1] = Integer.parseInt(s[1]);
           s[2] = text.substring(6,9);
           kol[2] = Integer.parseInt(s[2]);
           s[3] = text.substring(9,12);
           kol[3] = Integer.parseInt(s[3]);
           
           // The unsigned shift keeps the remainder non-negative; a zero count throws here;
           // for group 0, whose first item is the header, a count of one does.
           int rnd1 = (( rnd.nextInt() >>> 1 ) % (kol[0] - 1));
           int rnd2 = (( rnd.nextInt() >>> 1 ) % kol[2]);
           int rnd3 = (( rnd.nextInt() >>> 1 ) % kol[3]);
           int rnd4 = (( rnd.nextInt() >>> 1 ) % kol[1]);
           g.setFont(f);
           g.setColor(0x0000000);
           g.fillRect(0, 0, 240, 320);
           
           String [][] items = new String [4][255];
           for (int q = 0; q<4; q++)
           {
           for (int t = 0; t<kol[q];t++){
           // Each item runs from just after the previous semicolon to the next one, and start
           // carries across groups, so the very first item spans the header.
           int end = text.indexOf(";",start+1);
           items[q][t] = text.substring(start+1,end);
           start = end;
           }
           }
           
           g.setColor(0x00FF00);
           // rnd1 lies in 0..kol[0]-2, so with kol[0]=5 the index is 1..4, skipping the header
           // item.
           g.drawString(items[0][rnd1 + 1], 0, 0, 0);
           g.drawString(items[1][rnd4], 0, 16, 0);
           g.drawString(items[2][rnd2], 0, 32, 0);
           g.drawString(items[3][rnd3], 0, 48, 0);
           g.drawString("\u0416\u043c\u0438 5", 100, 300, 0);
	}

	
	    public void keyPressed(int key) {
	        switch (getGameAction(key)) {
	           	        case FIRE:
	            // Repainting reparses the text and draws a fresh random set.
	            repaint();
	            break;
	        } 
	    }
	 
	    public Bredgen() {
	        setFullScreenMode(true);
	    }

}
