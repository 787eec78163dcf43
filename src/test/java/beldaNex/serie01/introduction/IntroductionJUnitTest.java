/*
 * Runs the main methods of HelloWorld and Sum and compares what they print with fixed text. setUp
 * points System.out at an in-memory buffer, and tearDown puts back the stream that was current
 * when the test object was created.
 */
package beldaNex.serie01.introduction;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import junit.framework.TestCase;

public class IntroductionJUnitTest extends TestCase {

    private PrintStream out = System.out;
    private ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    protected void setUp() throws Exception {
        super.setUp();
        System.setOut(new PrintStream(bytes, true));
    }

    protected void tearDown() throws Exception {
        System.setOut(out);
        super.tearDown();
    }

    public void testHelloWorld() throws Exception {
        HelloWorld.main(new String[0]);
        // trim drops the line separator that the printing adds after the text.
        assertEquals("Hello World!", bytes.toString().trim());
    }

    public void testSum() throws Exception {
        Sum.main(new String[0]);
        assertEquals("10 9 8 7 6 5 4 3 2 1 Die Summe der ersten 10 Zahlen ist 55", bytes.toString().trim());
    }
}
