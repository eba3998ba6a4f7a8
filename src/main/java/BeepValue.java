/**
 * Holds a name paired with an int value, with no behaviour.
 */
class BeepValue {
  String name;
  int value;
}
