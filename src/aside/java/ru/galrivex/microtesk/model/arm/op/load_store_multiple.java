/*
 * Gives the model a named operation whose INFO descriptor is built from its own class. It can be
 * referenced like other operations while producing fixed text and no change to any state.
 */
package ru.galrivex.microtesk.model.arm.op;

import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;

/**
 * Placeholder operation: syntax and image are "stub", action does nothing.
 */
public final class load_store_multiple extends Operation
{
  public static final String NAME = "load_store_multiple";
  public static final IOperation.IInfo INFO = new Info(load_store_multiple.class, NAME);

  @Override
  public String syntax()
  {
    return "stub";
  } 

  @Override
  public String image()
  {
    return "stub";
  }

  @Override
  public void action()
  {
  }
}
