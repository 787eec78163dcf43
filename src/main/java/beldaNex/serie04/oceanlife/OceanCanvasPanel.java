package beldaNex.serie04.oceanlife;

import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * pp-Java Serie 04 (oceanLife): OceanCanvasPanel.java
 * draws every object of the ocean, centred on its position
 */
public class OceanCanvasPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	private Ocean ocean;

	public void setOcean(Ocean ocean) {
		this.ocean = ocean;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// setOcean must be called before the first paint, or ocean is null here.
		for (OceanObject oceanObject : ocean.getOceanObjects()) {
			int[] position = oceanObject.getPosition(), offset = oceanObject.getOffset();
			// Subtracting the offset centres the icon: position (100, 100) with offset (20, 10)
			// draws at (80, 90).
			oceanObject.getImageIcon().paintIcon(this, g, position[0] - offset[0], position[1] - offset[1]);
		}
	}
}
