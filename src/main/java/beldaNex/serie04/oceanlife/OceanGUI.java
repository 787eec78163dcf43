/*
 * Runs a Swing window that shows an Ocean on a canvas, with a menu bar above and a toolbar at the
 * bottom. A Swing Timer calls actionPerformed every timing milliseconds. Each tick repaints the
 * canvas, resolves fish collisions and starts one new thread per ocean object, all sharing one
 * CyclicBarrier. Toolbar create commands only set pendingObject; the next canvas click places it
 * and adds it both to the ocean and to the toolbar combo box. Combo item i must always be ocean
 * object i, because removal uses one index for both lists. main must call buildGUI before
 * startTimer, since the tick handler uses ocean and canvasPanel.
 */
package beldaNex.serie04.oceanlife;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.LinkedList;
import java.util.concurrent.CyclicBarrier;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.Timer;

public class OceanGUI extends JFrame implements ActionListener {
	private static final long serialVersionUID = -913608740115972524L;
	private JFileChooser fc = new JFileChooser();
	private OceanCanvasPanel canvasPanel;
	private OceanToolbar toolbar;
	/**
	 * Frame size in pixels; HEIGHT is also the move limit for stones, plants and bubbles, and the
	 * y coordinate given to placed plants.
	 */
	private static int WIDTH = 1200, HEIGHT = 800;
	private static int OCEAN_WIDTH = WIDTH, OCEAN_DEPTH = HEIGHT;
	private static int TBHORIZONTAL = JToolBar.HORIZONTAL;
	private Ocean ocean;
	private OceanObject pendingObject;
	CyclicBarrier barrier;
	Timer timer;
	
	/**
	 * Timer delay in milliseconds: 40 ms gives about 25 ticks per second.
	 */
	int timing = 40;
	
	/**
	 * If the Ocean constructor rejects the dimensions, the error is only printed and ocean is not
	 * assigned.
	 */
	private void initOcean(LinkedList<OceanObject> objList) {
		try {
			ocean = new Ocean(OCEAN_WIDTH, OCEAN_DEPTH, objList);
		} catch (OceanException e) {
			System.err.println("Invalid range.");
		} 
	}
	
	/**
	 * Empties the combo box and the ocean list together so their indexes stay aligned.
	 */
	private void clearOcean() {
		toolbar.getToolComboBox().removeAllItems();
		ocean.clearObjectList();
	}
	
	/**
	 * Removes the same index from the ocean and the combo box; the log line runs first because it
	 * reads the object that is about to go.
	 */
	private void removeObject(int index) throws OceanException {
		System.out.println("remove: " + 
				ocean.getOceanObjects().get(index).getClassName() + " at index: " + index + " size: " + ocean.getOceanObjects().size());
		ocean.removeOceanObject(index);
		toolbar.getToolComboBox().removeItemAt(index);
	}

	/**
	 * Create commands build an object at (0,0) and store it in pendingObject; nothing is added
	 * until the mouse listener places it. The fish gets no move limit, unlike the other three
	 * kinds.
	 */
	private ActionListener toolBarActionListener = new ActionListener() {		

		@Override
		public void actionPerformed(ActionEvent event) {
			try {
				if ("createOceanRock".equals(event.getActionCommand())) {
					pendingObject = new Stone(0,0);
					((Stone) pendingObject).setMoveLimit(HEIGHT);
				}
				
				if ("createOceanPlant".equals(event.getActionCommand())) {
					pendingObject = new Plant(0,0);
					((Plant) pendingObject).setMoveLimit(HEIGHT);
				}
			
				if ("createOceanFish".equals(event.getActionCommand())) {
					pendingObject = new Fish(0,0);
				}
				
				if ("createOceanBubble".equals(event.getActionCommand())) {
					pendingObject = new Bubble(0,0);
					((Bubble) pendingObject).setMoveLimit(HEIGHT);
				}
				
				if ("removeOceanObject".equals(event.getActionCommand())) {				
					// getSelectedIndex is -1 when nothing is selected, so the removal is skipped
					// then.
					if (toolbar.getToolComboBox().getSelectedIndex() >= 0)					
						removeObject(toolbar.getToolComboBox().getSelectedIndex());
				}
			
				if ("stopMovement".equals(event.getActionCommand())) {
					timer.stop();
					System.out.println("stopMovement");
				}
			
				if ("startMovement".equals(event.getActionCommand())) {
					timer.start();
					System.out.println("startMovement");
				}
			
				// Runs a single step: starts the timer, launches one round of object threads,
				// repaints, waits 100 ms on the event thread and stops the timer again.
				if ("traceMovement".equals(event.getActionCommand())) {
					timer.start();
					startOceanThreads();
					canvasPanel.repaint();
					try {
						Thread.sleep(100);
						timer.stop();
					} catch (InterruptedException e) {
						JOptionPane.showMessageDialog(canvasPanel, e.getMessage());
					}
					System.out.println("traceMovement");
				}						
			} catch (OceanException e) {
				JOptionPane.showMessageDialog(canvasPanel, e.getMessage());
			}

			// Re-lays out the toolbar, whose combo box may have gained or lost items above.
			toolbar.validate();
		}
	};
	
	/**
	 * Handles File menu commands; any exception from clearing, loading or saving is only printed,
	 * and the canvas is repainted after every command except quit.
	 */
	private ActionListener menuBarActionListener = new ActionListener() {		

		@Override
		public void actionPerformed(ActionEvent event) {

			try {
				if ("newOceanFile".equals(event.getActionCommand())) 
					clearOcean();
				
				if ("loadOceanFile".equals(event.getActionCommand())) {
				    int returnVal = fc.showOpenDialog(OceanGUI.this);				    
				    if (returnVal == JFileChooser.APPROVE_OPTION) {
				    	// Clears before loading, so refreshComboList below starts from an empty
				    	// combo box.
				    	clearOcean();
				        File file = fc.getSelectedFile();
				        System.out.println("Opening: " + " file:/" + file.getAbsolutePath()+"\n");
				        // Replaces the ocean field with the object that loadOcean returns, then
				        // rebuilds the combo list from its objects.
				        ocean = (Ocean)ocean.loadOcean(file.getAbsolutePath());
				        refreshComboList();
				    } else 
				    	System.out.println("Open command cancelled by user." + "\n");				    
					System.out.println("loadOceanFile");
				}
				
				if ("saveOceanFile".equals(event.getActionCommand())) {
					int returnVal = fc.showSaveDialog(OceanGUI.this);
					if (returnVal == JFileChooser.APPROVE_OPTION) {
				        File file = fc.getSelectedFile();				        
				        System.out.println("Saving: file:/" + file.getAbsolutePath() + "." + "\n");
				        ocean.saveOcean(file.getAbsolutePath());
					} else
						System.out.println("Save command cancelled by user." + "\n");
					
					System.out.println("saveOceanFile");
				}
				
				if ("quitGUI".equals(event.getActionCommand())) System.exit(0);
				
				canvasPanel.repaint();
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	
	/**
	 * Adds to the ocean first: if addOceanObject throws, the combo box is left untouched and both
	 * lists stay aligned. Selecting the new item makes it the target of the remove command.
	 */
	public void addNewObject(OceanObject oceanObject) throws OceanException {
		ocean.addOceanObject(oceanObject);
		toolbar.getToolComboBox().addItem(oceanObject);
		toolbar.getToolComboBox().setSelectedItem(oceanObject);
		System.out.println("create: " + oceanObject.getClassName());
	}
		
	/**
	 * Appends without clearing the combo box, so callers must empty it first, as the load path
	 * does.
	 */
	public void refreshComboList() {
		for (OceanObject oceanObject : ocean.getOceanObjects()) 
			toolbar.getToolComboBox().addItem(oceanObject);	
	}

	/**
	 * Places pendingObject at the click point only when a create command has set it. pendingObject
	 * is cleared after a successful add, so each create command places one object; if the add
	 * throws, it stays pending and the next click retries.
	 */
	public class OceanMouseListener extends MouseAdapter {
	
		@Override
		public void mouseClicked(MouseEvent mouseEvent) {
			if (pendingObject != null) {
				try {
					int[] position = { mouseEvent.getX(), mouseEvent.getY() };
					if (pendingObject instanceof Plant) position[1] = HEIGHT; // plants are always placed on the ground
					pendingObject.setPosition(position);
					addNewObject(pendingObject);					
					pendingObject = null;
					canvasPanel.repaint();				
				} catch (OceanException e) {
					JOptionPane.showMessageDialog(canvasPanel, e.getMessage());
				}
			}
		}
	};
	
	
	/**
	 * The ocean is created before the canvas because the canvas is handed it through setOcean.
	 * Listeners are set before populate calls, which attach them to the new items.
	 */
	private void buildGUI() {
		initOcean(new LinkedList<OceanObject>());
		
		OceanMenuBar oceanMenuBar = new OceanMenuBar();
		oceanMenuBar.setActionListener(menuBarActionListener);
		oceanMenuBar.populateMenu();
		setJMenuBar(oceanMenuBar);
		Container content  = getContentPane();
		content.setLayout(new BorderLayout());
		setSize(WIDTH, HEIGHT); 
		
		toolbar = new OceanToolbar();
		toolbar.setActionListener(toolBarActionListener);
		toolbar.populateToolbar();
		toolbar.setOrientation(TBHORIZONTAL);
		content.add(toolbar, BorderLayout.SOUTH);
		
		canvasPanel = new OceanCanvasPanel();
		canvasPanel.setSize(OCEAN_WIDTH, OCEAN_DEPTH);
		canvasPanel.setOcean(ocean);
		canvasPanel.addMouseListener(new OceanMouseListener());
		
		// Auxiliary panel holding the canvas inside the scroll pane
		JPanel contentDisplay = new JPanel(new GridLayout(0,1));
		contentDisplay.add(canvasPanel);
		contentDisplay.setSize(WIDTH,HEIGHT);
		JScrollPane scrollPane = new JScrollPane(contentDisplay); 
		
		content.add(scrollPane, BorderLayout.CENTER);
		
		setDefaultCloseOperation(EXIT_ON_CLOSE); 
	}
	
	private void startTimer() {
		timer = new Timer(timing, this);		
		timer.start();
	}
	
	/**
	 * The barrier has one party per object, so each object's await is released only once every
	 * thread of the round has reached it. With an empty ocean no barrier is made and the loop
	 * starts nothing.
	 */
	private void startOceanThreads() {
		if (!ocean.emptyOcean()) barrier = new CyclicBarrier(ocean.getOceanObjects().size());
		for (OceanObject oceanObject : ocean.getOceanObjects()) {
			oceanObject.setBarrier(barrier);
			new Thread(oceanObject).start();
		}
	}
	
	/**
	 * Timer tick: repaint, then collision handling, then a new round of threads when the ocean
	 * holds any objects.
	 */
	@Override
	public void actionPerformed(ActionEvent event) {		
		canvasPanel.repaint();		
		checkObjectPositions(ocean.getOceanObjects());
		int N = ocean.getOceanObjects().size();
		if (N > 0) {
			startOceanThreads();
		}
	}
	
	/**
	 * Only fish react. For each fish, Ocean finds the nearest object. It counts as a collision
	 * when the distance is at most the sum of both vertical offsets; bubbles never collide.
	 * Example: offsets 20 and 30 at distance 45 give 45 <= 50, so they collide. A fish that is
	 * vulnerable to a nearby fish is removed; otherwise it turns away through changeDirections.
	 * OceanException from the lookup or removal is ignored.
	 */
	public void checkObjectPositions(LinkedList<OceanObject> oceanObjects) {		
		if (oceanObjects.size() > 1) {
			for (int i = 0 ; i < oceanObjects.size(); i++) {
				OceanObject tempObject = oceanObjects.get(i);
				int nextObjectIndex = 0;
				if (tempObject instanceof Fish) {
					try {
						nextObjectIndex = ocean.indexOfNearestObject(tempObject.getPosition());	
						OceanObject tempRefObject = oceanObjects.get(nextObjectIndex); 
						if (		(tempObject.getDistance(tempRefObject.getPosition()) <= (tempObject.getOffset()[1] + tempRefObject.getOffset()[1]))
								&& ! (tempRefObject instanceof Bubble) ) {
							if (!((tempRefObject instanceof Fish) && tempObject.isVulnerableTo(tempRefObject))) {
								tempObject.changeDirections(tempRefObject);
							} else {
								removeObject(i);
							}		
						}
					} catch (OceanException e) {
					}
				}
			}		
		}
	}
	
	/**
	 * Builds the GUI, shows it, then starts the timer; this order ensures the first tick finds the
	 * canvas and the ocean in place.
	 */
	public static void main(String args[]) {
		OceanGUI oceanGUI = new OceanGUI();
		oceanGUI.buildGUI();
		oceanGUI.setVisible(true); 
		oceanGUI.startTimer();
	}

}
