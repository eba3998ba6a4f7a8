/**
 * Action that prints an open-an-account message and returns 5.
 */
class OpenAccount extends Action {

	int execute() {
		System.out.println("open an account...");
		return 5;
	}	
}
