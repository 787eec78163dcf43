/*
 * Drives the ocean-life GUI through its real buttons, combo box and canvas mouse clicks, and
 * checks that the Ocean's object list and the combo box model stay in step. setUp starts a fresh
 * OceanGUI, pauses movement and reads the private ocean field by reflection, so each test starts
 * on a still ocean; tearDown disposes the frame. Some tests call OceanObject.run() or the GUI's
 * position check directly instead of waiting for the timer.
 */
package beldaNex.serie04.oceanlife;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.concurrent.CyclicBarrier;

import javax.swing.AbstractButton;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import junit.framework.TestCase;

public class OceanGUIJUnitTest extends TestCase {

	OceanGUI gui;
	Ocean ocean;
	JComboBox combo;

	protected void setUp() throws Exception {
		super.setUp();
		OceanGUI.main(new String[0]);
		// Frames from earlier tests stay in Frame.getFrames() after dispose but are no longer
		// displayable, so only the frame just opened is picked.
		for (Frame frame : Frame.getFrames())
			if (frame instanceof OceanGUI && frame.isDisplayable()) gui = (OceanGUI) frame;
		find(gui, AbstractButton.class, "stopMovement").doClick();
		// invokeAndWait returns only after the events posted before it have run.
		SwingUtilities.invokeAndWait(() -> { }); // let a tick queued before the pause pass
		Field field = OceanGUI.class.getDeclaredField("ocean");
		field.setAccessible(true);
		ocean = (Ocean) field.get(gui);
		combo = find(gui, JComboBox.class, null);
	}

	protected void tearDown() throws Exception {
		gui.dispose();
		super.tearDown();
	}

	/**
	 * Depth-first search that returns the first component of the given type. When actionCommand is
	 * non-null the match is cast to AbstractButton, so type must then be a button class.
	 */
	private <T extends Component> T find(Container container, Class<T> type, String actionCommand) {
		for (Component component : container.getComponents()) {
			if (type.isInstance(component) && (actionCommand == null || actionCommand.equals(((AbstractButton) component).getActionCommand())))
				return type.cast(component);
			if (component instanceof Container) {
				T found = find((Container) component, type, actionCommand);
				if (found != null) return found;
			}
		}
		return null;
	}

	/**
	 * Picks the creation tool with its button, then sends one mouse click at (x, y) straight to
	 * the canvas.
	 */
	private void place(String actionCommand, int x, int y) {
		find(gui, AbstractButton.class, actionCommand).doClick();
		OceanCanvasPanel canvas = find(gui, OceanCanvasPanel.class, null);
		canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false));
	}

	private void assertListed(OceanObject oceanObject, boolean listed) {
		assertEquals(listed, ocean.getOceanObjects().contains(oceanObject));
		assertEquals(listed, ((DefaultComboBoxModel) combo.getModel()).getIndexOf(oceanObject) >= 0);
	}

	public void testPlaceAndRemove() throws Exception {
		place("createOceanRock", 100, 100);
		place("createOceanPlant", 300, 200);
		place("createOceanFish", 500, 300);
		place("createOceanBubble", 700, 400);
		assertEquals(4, ocean.getOceanObjects().size());
		String[] kinds = { "Stone", "Plant", "Fish", "Bubble" };
		for (int i = 0; i < kinds.length; i++) {
			OceanObject oceanObject = ocean.getOceanObjects().get(i);
			assertEquals(kinds[i], oceanObject.getClass().getSimpleName());
			assertSame(oceanObject, combo.getItemAt(i));
		}
		// The plant ends at y 800, not at the clicked y 200.
		assertEquals(800, ocean.getOceanObjects().get(1).getPosition()[1]);

		OceanObject fish = ocean.getOceanObjects().get(2);
		combo.setSelectedIndex(2);
		find(gui, AbstractButton.class, "removeOceanObject").doClick();
		assertListed(fish, false);
		assertEquals(3, combo.getItemCount());

		// Menu items sit in the menu's popup rather than in the frame's component tree, so the
		// search starts from the popup.
		find(gui.getJMenuBar().getMenu(0).getPopupMenu(), AbstractButton.class, "newOceanFile").doClick();
		assertEquals(0, ocean.getOceanObjects().size());
		assertEquals(0, combo.getItemCount());
	}

	public void testStep() throws Exception {
		place("createOceanRock", 100, 100);
		place("createOceanFish", 500, 300);
		gui.actionPerformed(null); // a timer tick, then one object goes while paused
		combo.setSelectedIndex(1);
		find(gui, AbstractButton.class, "removeOceanObject").doClick();
		// The step button is clicked on the event thread, and the 200 ms sleep gives the stepping
		// threads time to finish.
		SwingUtilities.invokeAndWait(() -> find(gui, AbstractButton.class, "traceMovement").doClick());
		Thread.sleep(200);
		// 120 is the stone's start of 100 plus two 10-pixel moves, the size of one stone move
		// measured in testMotionRules.
		assertEquals(120, ocean.getOceanObjects().get(0).getPosition()[1]);
		assertEquals("a step thread is left waiting", 0, gui.barrier.getNumberWaiting());
	}

	public void testMotionRules() throws Exception {
		// A barrier with one party trips on every await, so run() can be called on the test thread
		// without other objects taking part.
		CyclicBarrier barrier = new CyclicBarrier(1);
		Stone stone = new Stone(100, 100);
		stone.setMoveLimit(800);
		Plant plant = new Plant(100, 800);
		plant.setMoveLimit(800);
		Bubble bubble = new Bubble(100, 100);
		bubble.setMoveLimit(800);
		Fish fish = new Fish(50, 750);
		fish.setBorders(new int[] { 1200, 800 });
		fish.setMoveVector(new int[] { -2, 1 });
		for (OceanObject oceanObject : new OceanObject[] { stone, plant, bubble, fish }) {
			oceanObject.setBarrier(barrier);
			oceanObject.run();
		}
		// After one run the stone has sunk 10, the plant and the bubble have risen 5, and the fish
		// that started at (50, 750) with vector (-2, 1) is at (52, 749).
		assertEquals(110, stone.getPosition()[1]);
		assertEquals(795, plant.getPosition()[1]);
		assertEquals(95, bubble.getPosition()[1]);
		assertEquals(52, fish.getPosition()[0]);
		assertEquals(749, fish.getPosition()[1]);

		// At y 650 the stone and the plant do not move, and a bubble at y = -offset[1] comes back
		// at the move limit 800.
		stone.setPosition(new int[] { 100, 650 });
		plant.setPosition(new int[] { 100, 650 });
		bubble.setPosition(new int[] { 100, -bubble.getOffset()[1] });
		stone.run();
		plant.run();
		bubble.run();
		assertEquals(650, stone.getPosition()[1]);
		assertEquals(650, plant.getPosition()[1]);
		assertEquals(800, bubble.getPosition()[1]);
	}

	public void testFishEncounter() throws Exception {
		// The turning fish starts 20 px right of the stone, heading left. The ahead and behind
		// fish are 20 px apart and move the same way.
		Stone stone = new Stone(200, 400);
		Fish turning = new Fish(220, 400);
		turning.setMoveVector(new int[] { -2, 1 });
		Fish ahead = new Fish(900, 400);
		ahead.setMoveVector(new int[] { 2, 1 });
		Fish behind = new Fish(880, 400);
		behind.setMoveVector(new int[] { 2, 1 });
		for (OceanObject oceanObject : new OceanObject[] { stone, turning, ahead, behind })
			gui.addNewObject(oceanObject);

		gui.checkObjectPositions(ocean.getOceanObjects());
		assertTrue("Fish didn't turn away from the stone", turning.getMoveVector()[0] > 0);
		assertListed(ahead, false);
		assertListed(behind, true);
		assertListed(stone, true);
	}

	public void testSaveAndLoad() throws Exception {
		ocean.addOceanObject(new Stone(100, 650));
		ocean.addOceanObject(new Fish(500, 300));
		ocean.addOceanObject(new Bubble(700, 400));
		File file = File.createTempFile("ocean", ".dat");
		file.deleteOnExit();
		ocean.saveOcean(file.getPath());

		// The file is loaded into a new ocean of the same size with an empty list, and equal
		// toString output is taken to mean equal contents.
		Ocean loaded = new Ocean(ocean.getWidth(), ocean.getDepth(), new LinkedList<OceanObject>());
		loaded.loadOcean(file.getPath());
		assertEquals(ocean.toString(), loaded.toString());
	}
}
