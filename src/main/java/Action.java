/**
 * Base for customer actions; execute prints what the action does and returns an int cost.
 */
abstract class Action {

  abstract int execute();
}
