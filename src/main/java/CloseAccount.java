/**
 * Action that prints a close-an-account message and returns 3.
 */
class CloseAccount extends Action {

	int execute() {
		System.out.println("close an account...");
		return 3;
	}	
}
