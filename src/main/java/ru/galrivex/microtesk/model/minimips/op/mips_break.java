/*
 * Models the break operation, which takes no operands: both descriptors build it from the argument
 * map without reading it, and its constructor registers no arguments. Its text is the fixed word
 * "break" and its image is a fixed bit string. Its action records the current instruction address
 * before raising the named exception "Breakpoint" through Execution.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class mips_break extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "mips_break", mips_break.class, null);

      addShortcut(new Info_instruction(), new String [] { "#root" });
    }

    /**
     * The argument map is not read, so any map, empty included, yields a fresh op.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {

      return new mips_break();
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "mips_break", instruction.class, null);

    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {

      return new instruction(new mips_break());
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public mips_break()
  {
    super();

    this.modifier = Primitive.Modifier.NORMAL;
  }

  public String syntax(TemporaryVariables temporaryVariables)
  {
    PE pe = null;

    final TempVars vars = (TempVars) temporaryVariables;
    // The printed mnemonic is "break", not the class name.
    return String.format("break");
  }

  @Override
  public String image(TemporaryVariables temporaryVariables)
  {
    PE pe = null;

    final TempVars vars = (TempVars) temporaryVariables;
    // No operand contributes, so every break op has the same image.
    return String.format("00000000000000000000000000001101");
  }

  public void action(ProcessingElement processingElement, TemporaryVariables temporaryVariables)
  {
    PE pe = (PE) processingElement;
    final TempVars vars = (TempVars) temporaryVariables;

    // Saves the current address in COP0 register 14 and raises a breakpoint exception
    {
      {
        {
          // The store comes before the exception call, so the address is already saved when the
          // exception is raised, whatever that call does next.
          pe.COP0_R.access(14).store(pe.CIA.access().load());
          Execution.exception("Breakpoint");
        }
      }
    }
  }

  @Override
  public void init(TemporaryVariables temporaryVariables)
  {
    PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
  }

  public void decode(TemporaryVariables temporaryVariables)
  {
    PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
  }
}
