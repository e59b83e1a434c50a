/*
 * Models a branch-and-link with a SHORT offset. action sets both branch flags on the processing
 * element, writes CIA + 8 into GPR entry 31 as the link value, and stores the relative target in
 * NEXTPC. Info and its "#root" shortcut Info_instruction build the bare or instruction-wrapped
 * form from an rs operand and the offset. syntax prints rs, and image encodes only the offset
 * after a fixed prefix.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class bal extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "bal", bal.class, null);
      addArgument("rs", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R rs = getArgument("rs", args);
      Immediate offset = getArgument("offset", args);
      return new bal(rs, offset);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "bal", instruction.class, null);
      addArgument("rs", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R rs = getArgument("rs", args);
      Immediate offset = getArgument("offset", args);
      return new instruction(new bal(rs, offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R rs;
  public final Immediate offset;

  public bal(R rs, Immediate offset) {
    assert R.INFO.isSupported(rs);
    assert TypeDefs.SHORT.equals(offset.getType());
    this.rs = rs;
    this.offset = offset;
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // Prints rs, then the literal "<label>" followed by the offset in decimal; offset 2 appends
    // "<label>2".
    return String.format("bal %s, <label>%d", rs.syntax(vars), offset.access().load()
        .bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // The sixteen-bit prefix is fixed, so the encoding holds only the offset's sixteen-character
    // bit string after it.
    return String.format("0000010000010001%16s", offset.access().load().toString());
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    init(vars);
    pe.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // The link value skips both the branch and the slot instruction after it; for example, CIA
    // 0x1000 stores 0x1008 into GPR entry 31. It reads CIA, not NEXTPC, so its place relative to
    // the NEXTPC store does not change it.
    pe.GPR.access(31).store(pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 8)));
    pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // Same target rule as b: CIA + 4 plus the sign-extended offset times 4. For example, offset 2
    // gives CIA + 12.
    pe.NEXTPC.access().store(
        pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 4)).add(
            Data.signExtend(TypeDefs.DWORD, offset.access().load()).shiftLeft(
                Data.valueOf(TypeDefs.DWORD, 2))));
  }
}
