/*
 * Defines the abstract base for ocean items: position, move vector, borders, offset, image and a
 * barrier that coordinates movement threads. Positions and vectors are two-element int arrays, x
 * then y. The getters return these arrays themselves, so changes such as incPosX are seen by every
 * holder. The barrier is transient, so it is not serialized and must be set again through
 * setBarrier before checkBarrier runs.
 */
package beldaNex.serie04.oceanlife;

import java.awt.Image;
import java.io.Serializable;
import java.net.URL;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;

import javax.swing.ImageIcon;

public abstract class OceanObject implements Runnable, Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private int[] position = new int[2];
	private int[] moveVector = new int[2];
	private int[] borders = new int[2];
	private int[] offset = new int[2];
	/**
	 * Static count of every OceanObject constructed, across all subclasses; it never decreases.
	 */
	private static int objectCount = 0;
	private transient CyclicBarrier barrier;
	private String imagePath = null;
	private ImageIcon imageIcon = null;
	/**
	 * Random image height from 50 to 149 pixels, used by normalizeImage.
	 */
	private int imageSize = 50 + new Random().nextInt(100);
	
	
	
	public String getClassName() {
		return this.getClass().getName();
	}
	
	/**
	 * x becomes ±1, ±2 or ±3, since (int)(r*3+1) lies in 1..3; for example r=0.7 gives 3. For y,
	 * (int)(r+1) is always 1, so y is ±1.
	 */
	public int[] genRandomVector() {
		int[] moveVector = new int[2];
		moveVector[0] = (int)(Math.random() * 3 + 1) * (Math.random() - .5 < 0 ? -1 : 1);
		moveVector[1] = (int)(Math.random() + 1) * (Math.random() - .5 < 0 ? -1 : 1);
		
		return moveVector;
	}
	
	/**
	 * Blocks until every party of the shared barrier has arrived; interruption or a broken barrier
	 * is only printed.
	 */
	public void checkBarrier() {
		try {
			getBarrier().await();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (BrokenBarrierException e) {
			e.printStackTrace();
		}
	}
	
	
	public OceanObject() {
		objectCount++;
	}

	public static int getObjectCount() {
		return objectCount;
	}
	
	public int[] getPosition() {
		return position;
	}

	public void setPosition(int[] position) {
		this.position = position;
	}

	public void incPosX(int i) {
		this.position[0]+= i;
	}
	
	public void incPosY(int i) {
		this.position[1]+= i;
	}

	// This method may be overridden to get the desired behaviour.
	public void switchMovementDirection(int[] signs) {
		int[] moveVector = getMoveVector();
		moveVector[0] *= ( signs[0]*this.moveVector[0] > 0 ? 1 : -1);
		moveVector[1] *= ( signs[1]*this.moveVector[1] > 0 ? 1 : -1);
		setMoveVector(moveVector);
	}	
	
	public int getDistance(int[] position) {
		return calcAbsDistance(this.getPosition(), position);
	}
	
	/**
	 * Euclidean distance truncated to int: (0,0) to (3,4) gives 5, and (0,0) to (1,1) gives 1.
	 */
	public int calcAbsDistance(int[] pos1, int[] pos2) {
		return (int)(Math.sqrt(Math.pow(Math.abs(pos1[0] - pos2[0]), 2)+Math.pow(Math.abs(pos1[1] - pos2[1]), 2)));
	}
	
	public int[] getDiffVector(int[] position) {
		int diffPos[] = { (this.getPosition()[0] - position[0]), (this.getPosition()[1] - position[1]) };
		return diffPos;
	}
	
	/**
	 * Valid ranges are inclusive: 0..width and 0..depth.
	 */
	public void checkPosition(Ocean ocean) throws OceanException {
		int[] pos = getPosition();
		if(pos[0] > ocean.getWidth() || pos[1] > ocean.getDepth() || pos[0] < 0 || pos[1] < 0 )
			throw new OceanException("Invalid position.");	
	}
	
	public void moveStep() {
		incPosX(moveVector[0]);
		incPosY(moveVector[1]);
	}
	
	/**
	 * The difference is this position minus the other position, so the object keeps the components
	 * that already point away from the other object and flips those pointing toward it.
	 */
	public void changeDirections(OceanObject tempRefObject) {
		int[] diffVector = getDiffVector(tempRefObject.getPosition());
		switchMovementDirection(diffVector);
	}
	
	/**
	 * Compares only the x direction; a zero x component in either vector gives false.
	 */
	public boolean hasSameDirection(OceanObject tempRefObject) {
		if (this.moveVector[0]*tempRefObject.getMoveVector()[0] > 0) return true;
		else			
			return false;
	}
	
	/**
	 * True when both move the same x direction and this object is ahead of the other in that
	 * direction. Example: both moving +x, this at x=100 and the other at x=80, gives true.
	 */
	public boolean isVulnerableTo(OceanObject tempRefObject) {
		if (this.hasSameDirection(tempRefObject) &&
				(    
						(		this.moveVector[0] > 0 && this.position[0] > tempRefObject.getPosition()[0] )
						|| 
						(		this.moveVector[0] < 0 && this.position[0] < tempRefObject.getPosition()[0] )) 

		) return true;
		
		else return false;
	}
	
	/**
	 * Loads the image from the classpath relative to this class and returns null if the resource
	 * is missing.
	 */
	protected ImageIcon createImageIcon(String path, String description) {
        URL imgURL = getClass().getResource(path);
        if (imgURL != null) 
            return new ImageIcon(imgURL, description);
        else {
            System.err.println("Couldn't find file: " + path);
            return null;
        }
    }	
	
	// toString
	@Override
	public String toString() {
		return "[position:"+ Arrays.toString(position) +"]";				
	}
	
//  Accessor methods
	public void setImageResource(String imageResource) {		
		this.imagePath = imageResource;		
	}
	
	public String getImageResource() {
		return this.imagePath;		
	}
	
	public void setMoveVector(int[] moveVector) {
		this.moveVector = moveVector;
	}
	
	public int[] getMoveVector() {
		return moveVector;
	}
	
	public void setBorders(int[] borders) {
		this.borders = borders;
	}
	
	public int[] getBorders() {
		return borders;
	}
	
	public void setOffset(int[] offset) {
		this.offset = offset;
	}
	
	public int[] getOffset() {
		return offset;
	}
	
	/**
	 * Sets the height to imageSize and scales the width by the icon's aspect ratio: 200x100 with
	 * imageSize 60 becomes 120x60. imageIcon must be non-null.
	 */
	public void normalizeImage() {
		int[] ratio = { imageIcon.getIconWidth(), imageIcon.getIconHeight() };
	  Image img = imageIcon.getImage();  
	  Image newimg = img.getScaledInstance( imageSize * ratio[0] / ratio[1], imageSize,  Image.SCALE_SMOOTH ) ;  		
	  imageIcon = new ImageIcon(newimg);  
	}
	
	public void setImageIcon(ImageIcon image) {
		this.imageIcon = image;
		normalizeImage();
	}
	
	public ImageIcon getImageIcon() {
		return imageIcon;
	}
	
	public int getImageSize() {
		return imageSize;
	}
	
	public void setImageSize(int imageSize) {
		this.imageSize = imageSize;
	}
	
	public void setBarrier(CyclicBarrier barrier) {
		this.barrier = barrier;
	}
	
	public CyclicBarrier getBarrier() {
		return barrier;
	}	
}
