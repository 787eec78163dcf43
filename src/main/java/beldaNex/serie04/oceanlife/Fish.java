/*
 * A swimming ocean object with a sprite picked at random and a random movement vector. Instance
 * fields are set before the constructor body runs, so both sprite paths exist when the first image
 * loads. Each run step forces the direction inward inside a padding band along any border and
 * turns the image to face the horizontal movement. It then moves and validates the position.
 */
package beldaNex.serie04.oceanlife;

import java.util.Random;

/**
 * pp-Java Serie 04 (oceanLife): Fish.java
 *
 */
public class Fish extends OceanObject {
    private static final long     serialVersionUID = 1L;
    /**
     * 0, 1 or 2; chooses the sprite files and the entry in imageSizes.
     */
    int           randomSprite = new Random().nextInt(3);
    int[]         imageSizes = {50, 100, 100, 75};
    String        imageNormalResource = "res/images/fish/fishSprite"+randomSprite+".png";
    String        imageReversedResource = "res/images/fish/fishSprite"+randomSprite+"_rev.png";
    /**
     * Width in pixels of the band along each border where the fish is forced to head inward.
     */
    int           paddingBorder = 100;

    public String toString() { return  "Fish" + super.toString() + "\n";    }

    public Fish(int x, int y) {
        this.setPosition(new int[]{x,y});
        this.setImageResource(this.imageNormalResource);
        this.setImageIcon(this.createImageIcon(this.getImageResource(),""));
        this.setOffset(new int[]{this.getImageIcon().getIconWidth()/2,this.getImageIcon().getIconHeight()/2});
        this.setMoveVector(this.genRandomVector());
        this.setImageSize(this.imageSizes[this.randomSprite]);
        this.flipImage();
    }
    /**
     * A negative x component picks the normal sprite, zero or positive the reversed one; the icon
     * is reloaded every time.
     */
    public void flipImage() {
        this.setImageResource(this.getMoveVector()[0]<0 ? this.imageNormalResource : this.imageReversedResource);
        this.setImageIcon(this.createImageIcon(this.getImageResource(),""));
    }
    @Override
    public void changeDirections(OceanObject tempRefObject) {
        super.changeDirections (tempRefObject);
        this.flipImage();    // since super-method always changeDirections we need to flip the image as well
    }
    public void run() {
        int[] moveVector = this.getMoveVector();
        // A copy, so the move vector is not edited in place. Example: a fish at x 50 keeps its y
        // sign but gets signs[0] = 1.
        int[] signs = {moveVector[0], moveVector[1]};
        boolean changed = false;

        /* turn the fish around when it comes within paddingBorder of an ocean border */
        if (this.getPosition()[0]<this.paddingBorder) { signs[0]=1; changed=true; };
        if (this.getPosition()[0]>this.getBorders()[0]-this.paddingBorder) { signs[0]=-1; changed=true; };
        if (this.getPosition()[1]<this.paddingBorder) { signs[1]=1; changed=true; };
        if (this.getPosition()[1]>this.getBorders()[1]-this.paddingBorder) { signs[1]=-1; changed=true; };
        if (changed) { this.switchMovementDirection(signs); this.flipImage(); }

        this.moveStep(); // moveStep if ocean size does not exceed limit
        this.checkBarrier(); // validation
    }
}
