/*
 * Models blez, a one-operand branch that jumps when rs is at most zero. Info and its shortcut
 * Info_instruction both build a blez from the rs and offset arguments, and the shortcut wraps it
 * in instruction. action always raises BRANCH_INSTRUCTION on pe. On the taken path it also raises
 * BRANCH and writes the target into NEXTPC, while syntax and image only format the fields.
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

public final class blez extends IsaPrimitive {
  
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "blez", blez.class, null);
      
      /* Arguments */
      addArgument("rs", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
      
      /* Shortcuts */
      addShortcut(new Info_instruction(), "#root");
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rs = (R)getArgument("rs", args);
      final Immediate offset = (Immediate)getArgument("offset", args);
      return new blez(rs, offset);
    }
  }
  
  
  /**
   * create wraps the new blez in instruction, matching the instruction.class given to super.
   */
  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "blez", instruction.class, null);
      
      /* Arguments */
      addArgument("rs", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
      
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rs = (R)getArgument("rs", args);
      final Immediate offset = (Immediate)getArgument("offset", args);
      return new instruction(new blez(rs, offset));
    }
  }
  
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R rs;
  public final Immediate offset;
  
  /**
   * These run only with assertions enabled, where a null offset fails on getType.
   */
  public blez(R rs, Immediate offset) {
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
    
    // Prints the rs syntax, then the offset in decimal from bigIntegerValue after the literal
    // <label>.
    return String.format("blez %s, <label>%d",
        rs.syntax(vars),
       offset.access().load().bigIntegerValue());
  }

  @Override public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    
    // The five zeros after the prefix are fixed text in place of a second operand, since blez has
    // only rs. %5s and %16s pad shorter images with leading spaces.
    return String.format("000110%5s00000%16s",
        rs.image(vars),
       offset.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    
    // Stored before the test, so BRANCH_INSTRUCTION is 1 whether or not the branch is taken.
    pe.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT,1));    
    // The value is cast to LONG before it is compared with a LONG zero, and equality counts as
    // taken. So rs holding 0 branches, while rs holding 1 does not and leaves BRANCH and NEXTPC
    // untouched.
    if (Data.cast(TypeDefs.LONG, rs.access(pe, vars).load()).compareTo(Data.valueOf(TypeDefs.LONG,0)) <= 0) {
      pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT,1));
      // Target is CIA + 4 plus the offset sign-extended to DWORD and shifted left by 2. For
      // example, CIA 0x1000 with offset -3 gives -12, so the target is 0xFF8.
      pe.NEXTPC.access().store(pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 4)).add(Data.signExtend(TypeDefs.DWORD, offset.access().load()).shiftLeft(Data.valueOf(TypeDefs.DWORD,2))));
    } 
    
  }  
}
