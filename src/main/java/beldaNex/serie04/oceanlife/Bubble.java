package beldaNex.serie04.oceanlife;

/**
 * pp-Java Serie 04 (oceanLife): Bubble.java
 */
public class Bubble extends OceanObject {
    private static final long     serialVersionUID = 1L;
    int           moveLimit = 0;
    int           fixedEndingPos = 0;

    /**
     * Call after the offset is set. fixedEndingPos is minus half the icon height, so an icon 40
     * high rises until its centre reaches y = -20.
     */
    public void setMoveLimit(int moveLimit) {
        this.moveLimit = moveLimit;

        // as soon as a bubble reaches y=0 the ImageIcon.offset[1] must be considered:
        this.fixedEndingPos = 0-this.getOffset()[1];
    }

    public String toString() {
        return  "Bubble" + super.toString() + "\n";
    }

    public Bubble(int x, int y) {
        this.setPosition(new int[]{x,y});
        this.setImageResource("res/images/bubbles/pathed_01_small.png");
        this.setImageIcon(createImageIcon(this.getImageResource(),""));
        this.setOffset(new int[]{this.getImageIcon().getIconWidth()/2,this.getImageIcon().getIconHeight()/2});
        // The bubble rises 5 pixels per step.
        this.setMoveVector(new int[]{0,-5});
    }
    public void run() {
        // Past the top, the bubble jumps back to moveLimit instead of moving, so bubbles cycle.
        if (this.getPosition()[1]<=this.fixedEndingPos) {
            this.getPosition()[1]=this.moveLimit;
        } else {
            this.moveStep(); // moveStep if ocean size does not exceed limit
        }
        this.checkBarrier(); // validation
    }
}
