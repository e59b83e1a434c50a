/*
 * Models a branch-and-link taken when rs, cast to LONG, is below zero. action writes CIA + 8 into
 * GPR[31] before testing rs, then on a taken branch sets BRANCH and NEXTPC. Info builds the op
 * from named operands, and its "#root" shortcut Info_instruction builds it inside an instruction.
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

/*
OP 000001 rs 10000 offsetL
*/
public final class bltzal extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "bltzal", bltzal.class, null);

      addArgument("rs", R.INFO);
      addArgument("offset", TypeDefs.SHORT);

      // Both factories read the keys rs and offset, so the shortcut's argument list must match
      // this one.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rs = (R) getArgument("rs", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      return new bltzal(rs, offset);
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "bltzal", instruction.class, null);

      addArgument("rs", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rs = (R) getArgument("rs", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      return new instruction(new bltzal(rs, offset));
    }
  };

  /**
   * Built once at class load; its constructor also registers the instruction shortcut.
   */
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public final Immediate offset;

  public bltzal(R rs, Immediate offset)
  {
    // Only enforced when assertions are enabled.
    assert R.INFO.isSupported(rs);
    assert TypeDefs.SHORT.equals(offset.getType());

    this.rs = rs;
    this.offset = offset;
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // Prints rs and then the offset value after a literal <label>, so offset 12 gives <label>12.
    return String.format("bltzal %s, <label>%d", rs.syntax(vars), offset.access().load()
        .bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // The fixed field 10000 sits between rs and the offset, and it is what sets this encoding
    // apart from the 00000 in bltz.
    return String.format("000001%5s10000%16s", rs.image(vars), offset.access().load().toString());
  }

  public void action(ProcessingElement procElement, TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElement;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // Set before the link and the test. The link write that follows also happens whether or not
    // the branch is taken: CIA 256 stores 264 in GPR[31].
    pe.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT, 1));

    // GPR[31] = (PC + 8)
    pe.GPR.access(31).store(pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 8)));

    // if( GPR[rs] < 0 )
    if (Data.cast(TypeDefs.LONG, rs.access(pe, vars).load()).compareTo(
        Data.valueOf(TypeDefs.LONG, 0)) < 0)
    {
      // The target is CIA + 4 + (offset << 2). Offset -3 gives CIA - 8.
      pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // There is no undefined case here; when rs is zero or positive, only the flag and GPR[31]
      // are written.
      pe.NEXTPC.access().store(
          pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 4)).add(
              Data.signExtend(TypeDefs.DWORD, offset.access().load()).shiftLeft(
                  Data.valueOf(TypeDefs.DWORD, 2))));
    }
  }
}
