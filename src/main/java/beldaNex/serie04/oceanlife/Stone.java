package beldaNex.serie04.oceanlife;

public class Stone extends OceanObject {
	/*
	 * Stone class extends OceanObject.
	 * Extends vars and methods.
	 * 
	 * @see OceanObject
	 */
	 
	private static final long serialVersionUID = 1L;
	
	// extend vars
	int moveLimit = 0;
	int fixedEndingPos = 0;
	
	// extend methods
    public void setMoveLimit(int moveLimit) {
		this.moveLimit = moveLimit;
		// The stop line is 150 above the limit, e.g. a limit of 600 gives 450. Until this is
		// called it is 0, so a stone below the top never sinks.
		this.fixedEndingPos = moveLimit - 150;
	}

    // extend toString method
	public String toString()
	{
		return "Stone" + super.toString() + "\n";
	}
	
	// Constructor
	public Stone(int mouseX, int mouseY) {
		
		// set position
		int[] position = {mouseX, mouseY};
		this.setPosition(position);
		
		// set image and save imageIcon
		this.setImageResource("res/images/rocks/pathed_01.png");
		this.setImageIcon(createImageIcon(this.getImageResource(), ""));
		
		// calculate and set the offset
	    int imageOffsetX = this.getImageIcon().getIconWidth() / 2;
	    int imageOffsetY = this.getImageIcon().getIconHeight() / 2;
	    int[] offset = {imageOffsetX, imageOffsetY};
	    this.setOffset(offset);
	    
		// currently defines direction of movement
	    int[] moveVector = {0, 10};
	    this.setMoveVector(moveVector);
	    
	}
	
	// override run method
	public void run(){
		// move while not at dedicated position
		if (this.getPosition()[1] < this.fixedEndingPos){
		// Sinks 10 per step while above the stop line and can pass it by up to 9, e.g. 445 to 455.
		this.moveStep();
		}
		
		this.checkBarrier();
	}

}
