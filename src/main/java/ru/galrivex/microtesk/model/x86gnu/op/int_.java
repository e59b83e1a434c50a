/*
 * Models the software interrupt. Its 16-bit immediate val is shown in the assembly text and
 * appended to a fixed bit prefix in the image. At run time val is formatted into a message that is
 * passed to Execution.exception. Info builds the bare op, and its "#root" shortcut builds the same
 * op wrapped in instruction.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.IMM16;

/**
 * Software interrupt: it is raised as an exception of the model.
 */
public final class int_ extends IsaPrimitive
{
  /**
   * Declares one argument, val, of mode IMM16; create casts it back to IMM16.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "int_", int_.class, null);
      addArgument("val", IMM16.INFO);

      // Lets the op also be created at the root, wrapped in instruction.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      IMM16 val = (IMM16)getArgument("val", args);
      return new int_(val);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "int_", instruction.class, null);
      addArgument("val", IMM16.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      IMM16 val = (IMM16)getArgument("val", args);
      return new instruction(new int_(val));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final IMM16 val;

  /**
   * Records val both as a field and as the argument named "val".
   */
  public int_(IMM16 val)
  {
    this.val = val;
    addArgument("val", val);
  }

  /**
   * There is nothing to prepare; the cast only requires that tempVars be a TempVars.
   */
  public void init(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
  }

  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // The text is "int " followed by val's own text form.
    return String.format("int %s", val.text(vars__));
  }

  public String image(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // An 8-bit prefix is followed directly by val's image, with no separator.
    return String.format("11001101%s", val.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // The value is printed in decimal through its BigInteger form, so val 0x21 gives the message
    // "int 33".
    Execution.exception(String.format("int %d", val.access(pe__, vars__).load().bigIntegerValue()));
  }
}
