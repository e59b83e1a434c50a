/*
 * Models a two-register conditional branch. Info, or Info_instruction through the "#root"
 * shortcut, reads the named rs, rt and offset arguments and builds the op. The op prints assembly
 * text and produces a bit-string image. In action it compares the two registers and, only when
 * they differ, stores a branch request and its target into BRANCH and JMPADDR. Nothing else in the
 * PE is written, so when the registers are equal the op leaves every register as it was.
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
 * Conditional branch taken when rs and rt hold different values.
 */
public final class bne extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "bne", bne.class, null);
      addArgument("rs", REG.INFO);
      addArgument("rt", REG.INFO);
      // Info_instruction registers the same three names; create reads them by these keys, so both
      // factories must change together.
      addArgument("offset", BRANCH_OFFSET.INFO);

      addShortcut(new Info_instruction(), new String [] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rs = (REG)getArgument("rs", arguments);
      final REG rt = (REG)getArgument("rt", arguments);
      final IsaPrimitive offset = getArgument("offset", arguments);
      return new bne(rs, rt, offset);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "bne", instruction.class, null);
      addArgument("rs", REG.INFO);
      addArgument("rt", REG.INFO);
      addArgument("offset", BRANCH_OFFSET.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rs = (REG)getArgument("rs", arguments);
      final REG rt = (REG)getArgument("rt", arguments);
      final IsaPrimitive offset = getArgument("offset", arguments);
      return new instruction(new bne(rs, rt, offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rs;
  public final REG rt;
  public final IsaPrimitive offset;

  public bne(REG rs, REG rt, IsaPrimitive offset)
  {
    super();

    this.modifier = Primitive.Modifier.NORMAL;
    this.rs = rs;
    this.rt = rt;
    this.offset = offset;

    addArgument("rs", rs);
    addArgument("rt", rt);
    addArgument("offset", offset);
  }

  public String syntax(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // Operands print in the order rs, rt, offset; the offset is the raw field value read with a
    // null PE, not a resolved address.
    return String.format("bne %s, %s, <label>%d", this.rs.text(vars), this.rt.text(vars), this.offset.access(pe, vars).load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // Unlike the one-register branches, no fixed field sits between the operands: "000101", rs,
    // rt, offset, in that order.
    return String.format("000101%s%s%s", this.rs.image(vars), this.rt.image(vars), this.offset.image(vars));
  }

  public void action(ProcessingElement processingElement, TemporaryVariables temporaryVariables)
  {
    final PE pe = (PE) processingElement;
    final TempVars vars = (TempVars) temporaryVariables;
    // equals compares the two loaded values; when they match nothing is stored, so BRANCH is
    // neither set nor cleared here.
    if (!this.rs.access(pe, vars).load().equals(this.rt.access(pe, vars).load())) {
      // Example: CIA 0x200 with offset 3 sets BRANCH and gives JMPADDR 0x204 + 12 = 0x210.
      pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // Target is CIA + 4 + (offset << 2), the offset counting words from the delay slot.
      pe.JMPADDR.access().store(pe.CIA.access().load().add(Data.valueOf(TypeDefs.WORD, 4))
          .add(Data.signExtend(TypeDefs.WORD, this.offset.access(pe, vars).load()).shiftLeft(Data.valueOf(TypeDefs.WORD, 2))));
    }
  }
}
