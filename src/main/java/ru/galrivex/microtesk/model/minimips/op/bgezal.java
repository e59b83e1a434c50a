/*
 * Models a conditional branch-and-link op. Info builds it from the named rs and offset arguments,
 * and Info_instruction, reached through the "#root" shortcut, builds it already wrapped in an
 * instruction. The op renders itself as assembly text or a bit-string image and executes against a
 * PE. In action it writes the link register on every call, and only when the branch is taken does
 * it record the request in BRANCH and JMPADDR.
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
import ru.galrivex.microtesk.model.minimips.mode.BRANCH_OFFSET;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Branch and link when rs is zero or above: GPR 31 receives the address after the delay slot.
 */
public final class bgezal extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // Both factories register the same argument names and kinds, and create looks the arguments
      // up by these keys, so a rename must be made in both.
      super(IsaPrimitiveKind.OP, "bgezal", bgezal.class, null);
      addArgument("rs", REG.INFO);
      addArgument("offset", BRANCH_OFFSET.INFO);

      // Under "#root" the shortcut builds the op already wrapped in an instruction, the same way
      // Info_instruction.create does.
      addShortcut(new Info_instruction(), new String [] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rs = (REG)getArgument("rs", arguments);
      final IsaPrimitive offset = getArgument("offset", arguments);
      return new bgezal(rs, offset);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "bgezal", instruction.class, null);
      addArgument("rs", REG.INFO);
      addArgument("offset", BRANCH_OFFSET.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rs = (REG)getArgument("rs", arguments);
      final IsaPrimitive offset = getArgument("offset", arguments);
      return new instruction(new bgezal(rs, offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rs;
  public final IsaPrimitive offset;

  public bgezal(REG rs, IsaPrimitive offset)
  {
    super();

    this.modifier = Primitive.Modifier.NORMAL;
    this.rs = rs;
    this.offset = offset;

    addArgument("rs", rs);
    addArgument("offset", offset);
  }

  public String syntax(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // The PE here is null, so the offset is read without processor state; the raw offset follows
    // "<label>", so offset 3 prints as "<label>3".
    return String.format("bgezal %s, <label>%d", this.rs.text(vars), this.offset.access(pe, vars).load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // The image is fixed "000001", then rs, then fixed "10001", then offset; bltz and bltzal share
    // the prefix but put "00000" and "10000" in the middle field.
    return String.format("000001%s10001%s", this.rs.image(vars), this.offset.image(vars));
  }

  public void action(ProcessingElement processingElement, TemporaryVariables temporaryVariables)
  {
    final PE pe = (PE) processingElement;
    final TempVars vars = (TempVars) temporaryVariables;
    // taken is computed before GPR 31 is written below, so the test sees rs as it was on entry;
    // compareTo >= 0 lets zero take the branch.
    final boolean taken = this.rs.access(pe, vars).load().compareTo(Data.valueOf(TypeDefs.WORD, 0)) >= 0;
    // The link, CIA + 4 + 4, is stored whether or not the branch is taken, so CIA 0x100 always
    // leaves 0x108 in GPR 31.
    pe.GPR.access(31).store(pe.CIA.access().load().add(Data.valueOf(TypeDefs.WORD, 4)).add(Data.valueOf(TypeDefs.WORD, 4)));
    if (taken) {
      pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // Target is CIA + 4 + (offset << 2), the offset counting words from the delay slot.
      pe.JMPADDR.access().store(pe.CIA.access().load().add(Data.valueOf(TypeDefs.WORD, 4))
          .add(Data.signExtend(TypeDefs.WORD, this.offset.access(pe, vars).load()).shiftLeft(Data.valueOf(TypeDefs.WORD, 2))));
    }
  }
}
