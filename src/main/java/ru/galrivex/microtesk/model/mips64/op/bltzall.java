/*
 * Models bltzall, a branch taken when rs is below zero that also writes a link value into GPR 31
 * on every run. Info builds the operation from the named arguments rs and offset. Its "#root"
 * shortcut, Info_instruction, builds the same operation wrapped in an instruction. syntax and
 * image turn the fields into text and an encoding string. action updates PE fields:
 * BRANCH_INSTRUCTION, GPR 31, then either BRANCH with NEXTPC or SKIPOP.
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

public final class bltzall extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "bltzall", bltzall.class, null);

      addArgument("rs", R.INFO);
      addArgument("offset", TypeDefs.SHORT);

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    /**
     * Looks up rs and offset by name and casts them, so a map holding another primitive type under
     * either name fails with ClassCastException.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rs = (R) getArgument("rs", args);
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new bltzall(rs, offset);
    }
  };

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "bltzall", instruction.class, null);

      addArgument("rs", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rs = (R) getArgument("rs", args);
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new instruction(new bltzall(rs, offset));
    }
  };

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public final Immediate offset;

  public bltzall(R rs, Immediate offset) {
    // These checks run only with JVM assertions enabled; without them, an unsupported rs or an
    // offset of another type is stored as given.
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
    return String.format("bltzall %s, <label>%d", rs.syntax(vars__),
                         offset.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    // The fixed bits and fields give 6 + 5 + 5 + 16 = 32 characters when the field strings fit;
    // %5s and %16s pad shorter strings with leading spaces but never cut longer ones.
    return String.format("000001%5s10010%16s", rs.image(vars__),
                         offset.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe__ = (PE) procElem;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    pe__.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT, 1));
    {
      // GPR 31 gets CIA + 8 before rs is tested, so it is written whether or not the branch is
      // taken; at CIA 0x1000 it receives 0x1008.
      pe__.GPR.access(31)
          .store(pe__.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 8)));
      // rs is cast to LONG and compared with LONG zero. Only a value below zero sets BRANCH and
      // NEXTPC. Zero or above sets SKIPOP instead and leaves NEXTPC unwritten.
      if (Data.cast(TypeDefs.LONG, rs.access(pe__, vars__).load())
          .compareTo(Data.valueOf(TypeDefs.LONG, 0)) < 0) {
        pe__.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
        // The target is CIA + 4 plus the sign-extended offset times 4. For example, offset -2
        // at 0x1000 gives 0x0FFC.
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
