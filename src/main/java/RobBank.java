/**
 * Action that prints a rob-the-bank message and returns 20.
 */
class RobBank extends Action {

	int execute() {
		System.out.println("rob the bank...");
		return 20;
	}	
}
