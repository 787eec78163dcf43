/*
 * Tests Count, CountApplet and Sum by running their main methods or clicking their widgets and
 * checking the text they produce. Standard error always goes to errBytes. Tests that need standard
 * input or output set them up through runCount and captureOut, and tearDown restores all three
 * saved streams. captureOut also caps the output, which lets a test stop a Sum loop that never
 * ends.
 */
package beldaNex.serie02.datatypes;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

import junit.framework.TestCase;

public class DatatypesJUnitTest extends TestCase {

    private InputStream in = System.in;
    private PrintStream out = System.out, err = System.err;
    private ByteArrayOutputStream outBytes = new ByteArrayOutputStream(), errBytes = new ByteArrayOutputStream();

    protected void setUp() throws Exception {
        super.setUp();
        System.setErr(new PrintStream(errBytes, true));
    }

    protected void tearDown() throws Exception {
        System.setIn(in);
        System.setOut(out);
        System.setErr(err);
        super.tearDown();
    }

    /* standard output goes to outBytes, and stops with an IllegalStateException after maxLines lines */
    private void captureOut(int maxLines) {
        System.setOut(new PrintStream(new OutputStream() {
            int lines = 0;
            public void write(int b) {
                // The byte for the (maxLines+1)th newline throws before it is written, so outBytes
                // keeps everything up to that point; PrintStream lets this unchecked exception
                // reach the code that printed.
                if (b == '\n' && ++lines > maxLines) throw new IllegalStateException("enough lines");
                outBytes.write(b);
            }
        }, true));
    }

    /**
     * outBytes is never cleared, so the returned text includes output from any earlier capture in
     * the same test.
     */
    private String runCount(String input) {
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        captureOut(10);
        Count.main(new String[0]);
        return outBytes.toString().trim();
    }

    private String count(int value) throws Exception {
        Count count = new Count();
        count.setInput(value);
        return count.toString();
    }

    public void testCountMain() throws Exception {
        assertEquals("viertausendsiebenhundertelf", runCount("4711\n"));
    }

    public void testCountRules() throws Exception {
        int[] values = { 0, 1, 11, 13, 16, 17, 21, 60, 66, 70, 100, 101, 1010, 9999 };
        String[] words = { "null", "eins", "elf", "dreizehn", "sechzehn", "siebzehn", "einundzwanzig", "sechzig",
                "sechsundsechzig", "siebzig", "einhundert", "einhunderteins", "eintausendzehn",
                "neuntausendneunhundertneunundneunzig" };
        for (int i = 0; i < values.length; i++)
            assertEquals(words[i], count(values[i]));
    }

    public void testCountErrors() throws Exception {
        // -1 and 10000 lie just outside the accepted range 0 to 9999, and each must raise an
        // Exception whose message is exactly Value out of range.
        for (int value : new int[] { -1, 10000 }) {
            try {
                count(value);
                fail("Value out of range => throw Exception");
            } catch (Exception e) {
                assertEquals("Value out of range", e.getMessage());
            }
        }
        // Non-numeric input prints the word for 0 on standard output and a message on standard
        // error.
        assertEquals("null", runCount("zwei\n"));
        assertEquals("Not a valid number: zwei", errBytes.toString().trim());
    }

    public void testCountApplet() throws Exception {
        CountApplet applet = new CountApplet();
        applet.init();
        applet.menuItemTest.doClick();
        assertTrue(applet.txtOut.getText().contains(" Value: 21 => einundzwanzig\n"));

        // Each input's result must be the last line of txtOut; for 10000 that line is the
        // exception's toString, class name included.
        applet.menuItemInput.doClick();
        String[] inputs = { "16", "sechs", "10000" };
        String[] results = { " Value: 16 => sechzehn", "invalid input", "java.lang.Exception: Value out of range" };
        for (int i = 0; i < inputs.length; i++) {
            applet.txtUserIn.setText(inputs[i]);
            applet.btnUserIn.doClick();
            assertTrue(applet.txtOut.getText().endsWith("\n" + results[i]));
        }
    }

    public void testSum() throws Exception {
        captureOut(140);
        try {
            Sum.main(new String[0]);
            fail("The last loop of Sum never ends");
        } catch (IllegalStateException e) {
            // stopped after 140 lines
        }
        String[] lines = outBytes.toString().split("\n");
        for (int loop = 0; loop < 4; loop++) {
            assertEquals("1 1.0", lines[33 * loop]);
            assertEquals("97 1617.0", lines[33 * loop + 32]);
        }
        // The fourth loop goes past 97: 1617 + 100 = 1717 and 1717 + 103 = 1820.
        assertEquals("100 1717.0", lines[132]);
        assertEquals("103 1820.0", lines[133]);
    }
}
