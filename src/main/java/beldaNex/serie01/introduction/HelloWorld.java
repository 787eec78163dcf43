/*
 * Prints a fixed greeting once to standard output and exits.
 */
package beldaNex.serie01.introduction;

/**
 * pp-Java Serie 01 (introduction): HelloWorld.java 
 */
public class HelloWorld {

    public static void main(String[] args) {
        System.out.println("Hello World!");
    }
}
