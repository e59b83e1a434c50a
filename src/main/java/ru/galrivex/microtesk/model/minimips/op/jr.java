/*
 * Models jr. INFO takes a single REG operand named addr and builds a bare jr, while the "#root"
 * shortcut builds it wrapped in an instruction. syntax prints the register's text, image places
 * the register's bits inside a fixed pattern, and action sets BRANCH and copies the register's
 * full value into JMPADDR.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Jump register: the jump goes to the address held in addr, after the delay slot.
 */
public final class jr extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "jr", jr.class, null);
      addArgument("addr", REG.INFO);

      addShortcut(new Info_instruction(), new String [] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      // The cast means any argument that is not a REG fails here with a ClassCastException.
      final REG addr = (REG)getArgument("addr", arguments);
      return new jr(addr);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "jr", instruction.class, null);
      addArgument("addr", REG.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG addr = (REG)getArgument("addr", arguments);
      return new instruction(new jr(addr));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG addr;

  public jr(REG addr)
  {
    super();

    this.modifier = Primitive.Modifier.NORMAL;
    this.addr = addr;

    addArgument("addr", addr);
  }

  public String syntax(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // The register is shown by its text form, unlike j and jal, which print a number.
    return String.format("jr %s", this.addr.text(vars));
  }

  @Override
  public String image(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // Six zero bits precede the register field, and a fixed 21-bit tail follows it.
    return String.format("000000%s000000000000000001000", this.addr.image(vars));
  }

  public void action(ProcessingElement processingElement, TemporaryVariables temporaryVariables)
  {
    final PE pe = (PE) processingElement;
    final TempVars vars = (TempVars) temporaryVariables;
    // BRANCH is raised before the target is stored, the same order j and jal use.
    pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // No nia or temp_jump is computed and no upper bits are kept from the current address, so a
    // register holding 0x00400020 makes JMPADDR exactly 0x00400020.
    pe.JMPADDR.access().store(this.addr.access(pe, vars).load());
  }
}
