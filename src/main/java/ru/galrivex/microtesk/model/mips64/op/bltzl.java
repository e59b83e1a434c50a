/*
 * Models bltzl, built from a register rs and a SHORT offset. Info builds it from named arguments
 * and registers Info_instruction as a "#root" shortcut that wraps the new operation in an
 * instruction. syntax gives assembler text with the offset in decimal, and image gives an encoding
 * with a fixed prefix. action stores BRANCH_INSTRUCTION before choosing between the taken path and
 * the skip path.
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

/**
 * Same test as bltzall but without the GPR 31 write. When taken it sets BRANCH and targets CIA +
 * 4 + offset * 4; when not taken it sets SKIPOP.
 */
public final class bltzl extends IsaPrimitive {
  /**
   * Descriptor for the bare operation; its argument names rs and offset are the keys that create
   * reads from the map.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "bltzl", bltzl.class, null);

      addArgument("rs", R.INFO);
      addArgument("offset", TypeDefs.SHORT);

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rs = (R) getArgument("rs", args);
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new bltzl(rs, offset);
    }
  };

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "bltzl", instruction.class, null);

      addArgument("rs", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
    }

    /**
     * Same lookup as Info.create, but the result is wrapped in an instruction, so callers of this
     * shortcut get the wrapper rather than a bltzl.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rs = (R) getArgument("rs", args);
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new instruction(new bltzl(rs, offset));
    }
  };

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public final Immediate offset;

  public bltzl(R rs, Immediate offset) {
    // Checked only when assertions are enabled; otherwise any R and any Immediate are accepted as
    // given.
    assert R.INFO.isSupported(rs);
    assert TypeDefs.SHORT.equals(offset.getType());

    this.rs = rs;
    this.offset = offset;
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars) tempVars;

  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    // The offset's BigInteger value follows a literal <label> prefix, so the text carries the raw
    // offset, not a resolved address; offset 12 prints "<label>12".
    return String.format("bltzl %s, <label>%d", rs.syntax(vars__),
                         offset.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    // This encoding matches bltzall's except for the 00010 field after rs, which is 10010 there.
    return String.format("000001%5s00010%16s", rs.image(vars__),
                         offset.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe__ = (PE) procElem;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    pe__.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT, 1));
    {
      // rs is cast to LONG and compared with LONG zero. Only a value below zero branches; zero or
      // above goes to the SKIPOP store.
      if (Data.cast(TypeDefs.LONG, rs.access(pe__, vars__).load())
          .compareTo(Data.valueOf(TypeDefs.LONG, 0)) < 0) {
        pe__.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
        // The offset is sign-extended and scaled by 4 from CIA + 4. For example, offset 0x7FFF
        // adds 131068 bytes to it and offset -1 subtracts 4.
        pe__.NEXTPC
            .access()
            .store(
                pe__.CIA
                    .access()
                    .load().add(Data.valueOf(TypeDefs.DWORD, 4))
                    .add(
                        Data.signExtend(TypeDefs.DWORD,
                            offset.access().load()).shiftLeft(
                            Data.valueOf(TypeDefs.DWORD, 2))));
      } else
        pe__.SKIPOP.access().store(Data.valueOf(TypeDefs.BIT, 1));
    }
  }
}
