/*
 * Models blezl, a branch on rs being at most zero whose not-taken path raises SKIPOP. Info and
 * Info_instruction build it from rs and offset, and the second wraps it in instruction. action
 * always raises BRANCH_INSTRUCTION. It then raises BRANCH and sets NEXTPC when taken, or raises
 * SKIPOP when not, so exactly one of BRANCH and SKIPOP is written per call. syntax and image only
 * format the fields.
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

public final class blezl extends IsaPrimitive {
  
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "blezl", blezl.class, null);
      
      /* Arguments */
      addArgument("rs", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
      
      /* Shortcuts */
      addShortcut(new Info_instruction(), "#root");
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rs = (R)getArgument("rs", args);
      final Immediate offset = (Immediate)getArgument("offset", args);
      return new blezl(rs, offset);
    }
  }
  
  
  /**
   * create returns the new blezl wrapped in instruction, matching the instruction.class given to
   * super.
   */
  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "blezl", instruction.class, null);
      
      /* Arguments */
      addArgument("rs", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
      
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rs = (R)getArgument("rs", args);
      final Immediate offset = (Immediate)getArgument("offset", args);
      return new instruction(new blezl(rs, offset));
    }
  }
  
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R rs;
  public final Immediate offset;
  
  /**
   * These run only with assertions enabled, and there a null offset fails on getType.
   */
  public blezl(R rs, Immediate offset) {
    assert R.INFO.isSupported(rs);
    assert TypeDefs.SHORT.equals(offset.getType());
    
    this.rs = rs;
    this.offset = offset;

    
  }

  @Override public void init(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars)tempVars;
  
  }
  @Override public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    
    // The offset follows the literal <label> in decimal, taken from bigIntegerValue.
    return String.format("blezl %s, <label>%d",
        rs.syntax(vars),
       offset.access().load().bigIntegerValue());
  }

  @Override public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    
    // The five zeros fill the slot a second operand would take, since blezl has only rs. Shorter
    // images are padded with leading spaces.
    return String.format("010110%5s00000%16s",
        rs.image(vars),
       offset.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    
    // nullified
    pe.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT,1));    
    // rs is cast to LONG and compared with a LONG zero. So -1 or 0 branches, while 5 falls through
    // to SKIPOP.
    if (Data.cast(TypeDefs.LONG, rs.access(pe, vars).load()).compareTo(Data.valueOf(TypeDefs.LONG,0)) <= 0) {
      pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT,1));
      // Target is CIA + 4 plus the sign-extended offset times 4. For example, CIA 0x1000 with
      // offset 5 gives 0x1018.
      pe.NEXTPC.access().store(pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 4)).add(Data.signExtend(TypeDefs.DWORD, offset.access().load()).shiftLeft(Data.valueOf(TypeDefs.DWORD,2))));
    } else {
      // Written only on the not-taken path, which leaves BRANCH and NEXTPC untouched.
      pe.SKIPOP.access().store(Data.valueOf(TypeDefs.BIT,1));
    }
    
  }  
}
