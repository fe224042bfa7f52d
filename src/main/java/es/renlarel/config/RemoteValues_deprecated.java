/*
 * Holds an array of key/value pairs and answers typed lookups; the int and boolean forms are built
 * on the String lookup and fall back to a caller-given default. The no-argument constructor leaves
 * the array null, so every lookup then returns its default.
 */
package es.renlarel.config;

import es.renlarel.config.json.PreferencePair;

/**
 * Clase deprecada
 */
@Deprecated
public class RemoteValues_deprecated
{

  private final PreferencePair[] values;

  public RemoteValues_deprecated()
  {
    values = null;
  }

  public RemoteValues_deprecated(PreferencePair[] kv)
  {
    values = kv;
  }

  public int getValue(String name, int default_value)
  {
    // A null default lets a missing key be told apart from a present one; "12" gives 12, while an
    // unparsable value such as "abc" falls through to default_value.
    String value = getValue(name, null);
    if (value != null)
    {
      try
      {
        return Integer.parseInt(value);
      }
      catch (Exception ex)
      {
      }
    }
    return default_value;
  }

  public boolean getValue(String name, boolean default_value)
  {
    String value = getValue(name, null); //Solo utilizar valores false y true (minúsculas)
    if (value != null)
    {
      try
      {
        // A present value other than exactly "true", such as "TRUE", yields false, not the
        // default.
        return value.equals("true");
      }
      catch (Exception ex)
      {
      }
    }
    return default_value;
  }

  public String getValue(String key, String default_value)
  {
    if (values != null && values.length > 0)
    {
      for (int i = 0; i < values.length; i++)
      {
        // Linear scan: when keys repeat, the first matching pair wins.
        if (values[i].getKey().equals(key))
          return values[i].getValue();
      }
    }
    return default_value;
  }
}
