/*
 * Applet front end for Count. It shows a label, a read-only output area, a number field with an ok
 * button, and a Functions menu offering a test list, an input form and 25 random values. Each menu
 * item and the button report to actionPerformed. actionPerformed hides the changing components and
 * lets the chosen handler show what it needs. A number out of range comes back as exception text
 * appended to the output area.
 */
package beldaNex.serie02.datatypes;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Random;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * pp-Java Serie 02 (datatypes): CountApplet.java
 */
public class CountApplet extends JApplet implements ActionListener {
    private static final long serialVersionUID = 1L;
    JTextArea txtOut; JTextField txtUserIn; JButton btnUserIn; JLabel lbl;
    JMenuBar menuBar;
    JMenu menu;
    JMenuItem menuItemTest;
    JMenuItem menuItemInput;
    JMenuItem menuItemRandomize;

    /**
     * actionPerformed tells the items apart only by their action command strings, so a renamed
     * command must change in both places.
     */
    private void addMenu() {
        menuBar = new JMenuBar();
        menu = new JMenu("Functions");
        menu.setMnemonic(KeyEvent.VK_F);
        menu.getAccessibleContext().setAccessibleDescription("some functionality");
        menuBar.add(menu);

        //a group of JMenuItems
        menuItemTest = new JMenuItem("Test", KeyEvent.VK_T);
        menuItemTest.setActionCommand("testit");
        menuItemTest.addActionListener(this);
        menu.add(menuItemTest);
        menuItemInput = new JMenuItem("Input", KeyEvent.VK_I);
        menuItemInput.setActionCommand("input");
        menuItemInput.addActionListener(this);
        menu.add(menuItemInput);
        menuItemRandomize = new JMenuItem("Randomize", KeyEvent.VK_I);
        menuItemRandomize.setActionCommand("rand");
        menuItemRandomize.addActionListener(this);
        menu.add(menuItemRandomize);

        //Build second menu in the menu bar.
        menu = new JMenu("");
        menu.setMnemonic(KeyEvent.VK_R);
        menu.getAccessibleContext().setAccessibleDescription("r");
        menuBar.add(menu);

        setJMenuBar(menuBar);
    }

    /**
     * Components go into a FlowLayout in display order; the button sends the command "convert".
     */
    private void addTemplate() {
        getContentPane().setLayout(new FlowLayout());
        lbl = new JLabel("pp-Java Serie02: Int2Text"); add(lbl); hr(Color.darkGray);
        txtOut = new JTextArea(); txtOut.setEditable(false); txtOut.setLineWrap(true); add(txtOut);
        txtUserIn = new JTextField(10); add(txtUserIn);
        btnUserIn = new JButton("ok"); btnUserIn.setActionCommand("convert");
        btnUserIn.addActionListener(this); add(btnUserIn);
    }

    /**
     * A 1000 by 2 pixel coloured strip used as a divider; when the applet is narrower than that,
     * FlowLayout gives it its own row, which pushes the following components onto a new row.
     */
    private void hr(Color c) {
        Canvas line = new Canvas();
        line.setSize(1000, 2);
        line.setBackground(c);
        add(line);
    }

    /**
     * The label and the divider stay visible; only the parts that change per action are hidden.
     */
    private void clearView() {
        txtUserIn.setVisible(false);
        txtOut.setVisible(false);
        btnUserIn.setVisible(false);
    }
    /**
     * Clears earlier results so the form starts empty; txtOut stays hidden until a conversion
     * appends to it.
     */
    private void showFormUser() {
        txtOut.setText(""); 
        txtUserIn.setVisible(true);
        btnUserIn.setVisible(true);
    }

    /**
     * nextInt() % 10000 lies in -9999..9999, and abs folds it into 0..9999, the range setInput
     * accepts. Example: -123456 gives -3456, then 3456.
     */
    private int[] randArray(int i) {
        int[] result = new int[i];
        Random rnd = new Random();
        for (int j=0; j < i; j++) {
            result[j]=abs(rnd.nextInt()%10000);
        }
        return result;
    }
    private int abs(int i) {
        return (i<0 ? -1*i : i);
    }

    /**
     * Each conversion appends a line, so results pile up until Input is chosen again. A
     * non-numeric entry gives "invalid input". A number out of range throws from setInput before
     * anything is appended, and actionPerformed shows the exception.
     */
    private void showCounterUser() throws Exception {
        txtUserIn.setVisible(true);
        btnUserIn.setVisible(true);
        String result;
        try {
            int count = Integer.valueOf(txtUserIn.getText());
            Count countDump = new Count();
            countDump.setInput(count);
            result = " Value: " + txtUserIn.getText() + " => " + countDump.toString();
        } catch (NumberFormatException e) {
            result = "invalid input";
        }
        txtOut.setText(txtOut.getText() + "\n" + result);
        txtOut.setVisible(true);
    }

    /**
     * One Count is reused for every value. A rejected value stops the loop, txtOut keeps its old
     * text and the exception goes to actionPerformed.
     */
    private void showCounterTest(int[] testValues) throws Exception  {
        Count countDump = new Count();
        String output = "";
        for (int value : testValues) {
            countDump.setInput(value);
            output += " Value: " + value + " => " + countDump.toString() + "\n";
        }
        txtOut.setText(output);
        txtOut.setVisible(true);
    }

    /**
     * Builds the components on the Swing event thread and waits for it. addTemplate must run
     * before clearView, which hides the components it creates.
     */
    public void init() {
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    addTemplate(); addMenu(); clearView();
                }
            });
        } catch (Exception e) {
            System.err.println("createGUI didn't complete successfully");
        }
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Hiding everything first means each handler only has to show what it uses.
        clearView();
        try {
            if ("testit".equals(event.getActionCommand())) {
                int[] testValues = {
                    0,     1,    10,   12,
                    18,    21,    30,    70,   71,   100,   99,  101,123,  200,  1000, 1010, 9999};
                showCounterTest(testValues);
            }
            if ("input".equals(event.getActionCommand())) {
                showFormUser();
            }
            if ("convert".equals(event.getActionCommand())) {
                showCounterUser();
            }
            if ("rand".equals(event.getActionCommand())) {
                showCounterTest(randArray(25));
            }
        } catch (Exception e) {
            txtOut.setText(txtOut.getText() + "\n" + e.toString());
            txtOut.setVisible(true);
        }
    }
}
