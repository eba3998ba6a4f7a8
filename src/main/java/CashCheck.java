/**
 * Action that prints a cash-a-check message and returns 7.
 */
class CashCheck extends Action {

	int execute() {
		System.out.println("cash a check...");
		return 7;
	}	
}
