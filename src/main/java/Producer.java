/*
 * A Producer thread pushes qty Integer products, each holding its own number, onto the shared
 * Stack, sleeping Rest milliseconds after each push. ProducerCount numbers the producers from 1 in
 * the order they are created.
 */
import java.util.Stack;

//*******************************
//  Producer create products and
//  stores them in a Stack.
//*******************************
class Producer extends Thread {

	Producer(int rest, int qty, Stack storage) {
		Rest = rest;
		this.qty = qty;
		++ProducerCount;
		myNumber = ProducerCount;
		theStorage = storage;
	}

	public void run() {
		int count = qty;
		while (count > 0) {
			System.out.println("Producer: " + myNumber
					+ " created and stored a product.");
			Integer product = new Integer(myNumber);
			// Stack.push is synchronized, so producers and consumers can share one stack.
			theStorage.push(product);
			--count;
			try {
				Thread.sleep(Rest);
			} catch (Exception e) {
			}
		}
	}
	int myNumber;
	int Rest;
	int qty;
	Stack theStorage;
	static int ProducerCount;
}
