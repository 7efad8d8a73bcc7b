/*
 * Adds two things to an ArrayList: filtering into a new list, and a getter for the first element.
 */
package evrilio.common;

import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.function.Predicate;

/**
 * L'ArrayList de {@link List2}.
 */
public class SmartList<T> extends ArrayList<T> implements List2<T>
{
  @Override
  public List2<T> filter(Predicate<? super T> predicate)
  {
    // Builds a fresh list in this list's order and leaves this list unchanged; an empty list or no
    // match gives an empty result.
    List2<T> result = new SmartList<T>();
    for(T element : this)
    {
      if(predicate.test(element))
      {
        result.add(element);
      }
    }
    return result;
  }

  @Override
  public T getFirst()
  {
    // An empty list throws NoSuchElementException instead of returning null.
    if(isEmpty())
    {
      throw new NoSuchElementException();
    }
    return get(0);
  }
}
