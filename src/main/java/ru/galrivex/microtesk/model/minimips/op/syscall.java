/*
 * Models the syscall operation, which takes no operands. Info and Info_instruction ignore the
 * operand map and build a bare syscall or one wrapped in an instruction. syntax and image return
 * fixed strings, and action saves the current instruction address in COP0 register 14 and then
 * raises the Syscall exception.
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

/**
 * System call: saves the current address in COP0 register 14 and raises the Syscall exception.
 */
public final class syscall extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "syscall", syscall.class, null);

      // With no arguments declared, both builders accept any map, including an empty one.
      addShortcut(new Info_instruction(), new String [] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {

      // The map is not read, so nothing in it affects the result.
      return new syscall();
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "syscall", instruction.class, null);

    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {

      return new instruction(new syscall());
    }
  }

  /**
   * Shared descriptor, built at class load along with its shortcut.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();


  public syscall()
  {
    super();

    this.modifier = Primitive.Modifier.NORMAL;


  }

  public String syntax(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // Fixed text with no operands to format.
    return String.format("syscall");
  }

  @Override
  public String image(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // The whole encoding is one 32-character constant, since no field varies.
    return String.format("00000000000000000000000000001100");
  }

  public void action(ProcessingElement processingElement, TemporaryVariables temporaryVariables)
  {
    final PE pe = (PE) processingElement;
    final TempVars vars = (TempVars) temporaryVariables;
    // The address is saved first so that it is in COP0 register 14 before the exception is raised.
    pe.COP0_R.access(14).store(pe.CIA.access().load());
    Execution.exception("Syscall");
  }
}
