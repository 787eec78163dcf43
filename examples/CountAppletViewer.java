/*
 * Stands in for an applet viewer (appletviewer left the JDK): it hosts CountApplet in a JFrame.
 * After `mvn -B compile`, start it with: java -cp target/classes examples/CountAppletViewer.java
 */
import javax.swing.JFrame;

import beldaNex.serie02.datatypes.CountApplet;

public class CountAppletViewer {

    public static void main(String[] args) {
        CountApplet applet = new CountApplet();
        JFrame frame = new JFrame("CountApplet");
        frame.add(applet);
        // The frame does not run the applet lifecycle, so init and start are called by hand before
        // the frame is shown.
        applet.init();
        applet.start();
        frame.setSize(1050, 700);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
    }
}
