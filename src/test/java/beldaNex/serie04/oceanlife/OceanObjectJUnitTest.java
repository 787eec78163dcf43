/*
 * JUnit 3 tests for OceanObject subclasses and Ocean. They check that constructors store the
 * position and raise the static object count, and that invalid widths and positions throw
 * OceanException. They also cover the nearest-object lookup, the distance calculation,
 * out-of-range removal and that adding sets borders. objList is an instance field, so each test
 * method gets a fresh list; JUnit 3 creates a new instance per test.
 */
package beldaNex.serie04.oceanlife;

import java.util.LinkedList;

import junit.framework.TestCase;

public class OceanObjectJUnitTest extends TestCase {
	
	/**
	 * Both coordinates lie outside any ocean checked below: x is negative, and y is larger than
	 * the depth used in checkObjectPosition.
	 */
	int x = -1, y=1000;
	int[] position = {x, y};
	LinkedList<OceanObject> objList = new LinkedList<OceanObject>();

	protected void setUp() throws Exception {
		super.setUp();
	}

	protected void tearDown() throws Exception {
		super.tearDown();
	}	
	
	private void checkNewObject(int position[], OceanObject oceanObject) {
		assertTrue("Position didn't match", position[0] == oceanObject.getPosition()[0] && 
				position[1] == oceanObject.getPosition()[1]);
		objList.add(oceanObject);
	}
	
	/**
	 * Expects exactly one constructor call since count was read.
	 */
	private void checkObjectCount(int count) {
		assertTrue("Object count didn't increase", count + 1 == OceanObject.getObjectCount());
	}
	
	private void checkObjectPosition(OceanObject oceanObject) {
		try {
			// A width of 1 and a depth one below the object's y make y exceed the depth, so
			// checkPosition must throw.
			oceanObject.checkPosition(new Ocean(1,oceanObject.getPosition()[1]-1,null));
			fail("Object has invalid position => throw OceanException");
		} catch (OceanException e) {
			// ignore
		}
	}

	public void testOceanWidth() throws Exception {
		try {
			new Ocean(-1, 200, null);
			fail("Ocean has invalid width => throw OceanException");
		} catch (OceanException e) {
			// ignore
		}		
	}

	public void testAddOceanObjectBubble() throws Exception {
		int count = OceanObject.getObjectCount();
		Bubble tBubble = new Bubble(x,y);
		this.checkNewObject(position, tBubble);
		this.checkObjectCount(count);
		this.checkObjectPosition(tBubble);
	}

	public void testAddOceanObjectStone() throws Exception {
		int count = OceanObject.getObjectCount();
		Stone tStone = new Stone(x,y);
		this.checkNewObject(position, tStone);
		this.checkObjectCount(count);
		this.checkObjectPosition(tStone);
	}

	public void testAddOceanObjectPlant() throws Exception {
		int count = OceanObject.getObjectCount();
		Plant tPlant = new Plant(x,y);
		this.checkNewObject(position, tPlant);
		this.checkObjectCount(count);
		this.checkObjectPosition(tPlant);
	}

	public void testAddOceanObjectFish() throws Exception {
		int count = OceanObject.getObjectCount();
		Fish tFish = new Fish(x,y);
		this.checkNewObject(position, tFish);
		this.checkObjectCount(count);
		this.checkObjectPosition(tFish);
	}

	/**
	 * Both fish lie outside 0..100 x 0..200, one by x=101 and one by y=-1; the list size must not
	 * change after either failed add.
	 */
	public void testAppendOceanObject() throws Exception {
		int cnt = objList.size();
		Ocean testOcean = new Ocean(100, 200, objList);
		try {
			testOcean.addOceanObject(new Fish(101,100));
			fail("Fish has invalid position => throw OceanException");
		} catch (OceanException e) {
			// ignore
		}
		assertTrue("Object invalid but added",cnt == objList.size());
		try {
			testOcean.addOceanObject(new Fish(50,-1));
			fail("Fish has invalid position => throw OceanException");
		} catch (OceanException e) {
			// ignore
		}
		assertTrue("Object invalid but added",cnt == objList.size());
	}

	/**
	 * Nearest to (99,100): the fish at (100,100) at distance 1. At (40,80) the distances are 76,
	 * 63 and 86, so index 1. At (0,0) they are 14, 141 and 90, so index 0. At (60,30) they are 53,
	 * 80 and 36, so index 2.
	 */
	public void testGetNextObjectInRange() throws Exception {
		Ocean testOcean = new Ocean(200, 200, objList);
		int position[] = { 99,100 };

		testOcean.addOceanObject(new Fish(10,10));
		testOcean.addOceanObject(new Fish(100,100));
		testOcean.addOceanObject(new Fish(90,10));

		assertTrue("This is not the next",testOcean.indexOfNearestObject(position) == 1);

		position[0] = 40;
		position[1] = 80;

		assertTrue("This is not the next",testOcean.indexOfNearestObject(position) == 1);

		position[0] = 0;
		position[1] = 0;

		assertTrue("This is not the next",testOcean.indexOfNearestObject(position) == 0);

		position[0] = 60;
		position[1] = 30;

		assertTrue("This is not the next",testOcean.indexOfNearestObject(position) == 2);

	}

	public void testDistance() throws Exception {
		// A 3-4-5 triangle: dx=3 and dy=4 give distance 5.
		assertEquals(5, new Fish(10,20).getDistance(new int[]{13,24}));
	}

	public void testRemoveObjectAtIndex() throws Exception {
		try {
			Ocean ocean = new Ocean(100, 200, objList);
			// size()+1 is past the last valid index size()-1.
			ocean.removeOceanObject(objList.size()+1);
			fail("Object not found => throw IllegalArgumentException");
		} catch (IllegalArgumentException e) {
			// ignore
		}
	}

	/**
	 * Adding must append the very same instance to the list passed to Ocean and set its borders to
	 * the ocean's width and depth.
	 */
	public void testOceanObjects() throws Exception {
		Ocean ocean = new Ocean(100, 200, objList);
		Fish fish = new Fish(20,20);
		ocean.addOceanObject(fish);
		assertSame(fish, objList.getLast());
		assertEquals(100, fish.getBorders()[0]);
		assertEquals(200, fish.getBorders()[1]);
	}
}
