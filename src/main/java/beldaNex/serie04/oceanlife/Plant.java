package beldaNex.serie04.oceanlife;

public class Plant extends OceanObject {
	/*
	 * Plant class extends OceanObject.
	 * Extends vars and methods.
	 * 
	 * @see OceanObject
	 */
	 
	private static final long serialVersionUID = 1L;
	
	// extend vars
	int moveLimit = 0;
	int fixedEndingPos = 0;
	
	// extend methodes
	public void setMoveLimit(int moveLimit) {
		this.moveLimit = moveLimit;
		// The stop line is 150 above the limit, e.g. a limit of 600 gives 450. Until this is
		// called it is 0, so the plant rises toward the top.
		this.fixedEndingPos = moveLimit - 150;
	}

	// extend toString method
	public String toString()
	{
		return "Plant" + super.toString() + "\n";
	}
	
	// Constructor
	public Plant(int mouseX, int mouseY) {
		
		// set position
		int[] position = {mouseX, mouseY};
		this.setPosition(position);
		
		// set image and save imageIcon
		this.setImageResource("res/images/plants/pathed_02.png");
		this.setImageIcon(createImageIcon(this.getImageResource(), ""));
		
		// calulate and set the offset
	    int imageOffsetX = this.getImageIcon().getIconWidth() / 2;
	    int imageOffsetY = this.getImageIcon().getIconHeight() / 2;
	    int[] offset = {imageOffsetX, imageOffsetY};
	    this.setOffset(offset);
		
		// currently defines direction of movement
	    int[] moveVector = {0, -5};
	    this.setMoveVector(moveVector);
	    
	}
	
	// overwrite run method
	public void run(){
		// move while not at dedicated position
		if (this.getPosition()[1] > this.fixedEndingPos){
		// Rises 5 per step while below the stop line and can pass it by up to 4, e.g. 452 to 447.
		this.moveStep();
		}
		
		this.checkBarrier();
	}	

}
