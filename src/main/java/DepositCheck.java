/**
 * Action that prints a deposit-a-check message and returns 4.
 */
class DepositCheck extends Action {

	int execute() {
		System.out.println("deposit a check...");
		return 4;
	}	
}
