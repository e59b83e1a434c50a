/*
 * Models an instruction with no operands and no effect. action does nothing, syntax returns the
 * bare mnemonic and the image is 32 zero characters. Info creates a plain nop, and its
 * Info_instruction shortcut under "#root" wraps a new nop in an instruction.
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;

public final class nop extends Operation
{
  private static final class Info extends Operation.InfoAndRule
  {
    Info()
    {
      super(
        nop.class,
        "nop",
        new ArgumentDecls(),
        new Shortcuts().addShortcut(new Info_instruction(), "#root")
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      // The argument map is ignored, since no arguments are declared.
      return new nop();
    }
  }
  public static final IInfo INFO = new Info();

  private static final class Info_instruction extends Operation.InfoAndRule
  {
    Info_instruction()
    {
      super(
        instruction.class,
        "nop",
        new ArgumentDecls()
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      return new instruction(new nop());
    }
  }

  public nop()
  {
  }

  @Override public String syntax()
  {
    return "nop";
  }

  @Override public String image()
  {
    // The string is already 32 characters long, so the %32s width adds no padding.
    return String.format("%32s", "00000000000000000000000000000000");
  }

  public void action()
  {
  }
}
