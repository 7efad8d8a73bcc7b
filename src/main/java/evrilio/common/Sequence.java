package evrilio.common;

/**
 * Suite d'elements dont on connait la taille et le premier element.
 */
public interface Sequence<T>
{
  int size();

  T getFirst();
}
