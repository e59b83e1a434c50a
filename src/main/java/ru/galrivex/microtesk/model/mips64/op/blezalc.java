/*
 * Models blezalc, a compact branch taken when rt is at most zero, which also writes a link value.
 * Info and Info_instruction build it from rt and offset, and the latter wraps it in instruction.
 * action raises BRANCH_INSTRUCTION and writes CIA + 4 into GPR 31. It then calls
 * Execution.undefined when rt.i is zero, or on the taken path raises COMPACT_BRANCH and sets
 * NEXTPC. syntax and image only format the fields.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class blezalc extends IsaPrimitive {
  
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "blezalc", blezalc.class, null);
      
      /* Arguments */
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
      
      /* Shortcuts */
      addShortcut(new Info_instruction(), "#root");
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R)getArgument("rt", args);
      final Immediate offset = (Immediate)getArgument("offset", args);
      return new blezalc(rt, offset);
    }
  }
  
  
  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "blezalc", instruction.class, null);
      
      /* Arguments */
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
      
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R)getArgument("rt", args);
      final Immediate offset = (Immediate)getArgument("offset", args);
      return new instruction(new blezalc(rt, offset));
    }
  }
  
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R rt;
  public final Immediate offset;
  
  /**
   * Checked only with assertions enabled, and a null offset then fails on getType.
   */
  public blezalc(R rt, Immediate offset) {
    assert R.INFO.isSupported(rt);
    assert TypeDefs.SHORT.equals(offset.getType());
    
    this.rt = rt;
    this.offset = offset;

    
  }

  @Override public void init(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars)tempVars;
  
  }
  @Override public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    
    return String.format("blezalc %s, <label>%d",
        rt.syntax(vars),
       offset.access().load().bigIntegerValue());
  }

  @Override public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    
    // Eleven fixed characters come before the rt image because this op has no rs argument. %5s and
    // %16s pad shorter images with leading spaces.
    return String.format("00011000000%5s%16s",
        rt.image(vars),
       offset.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    
    pe.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT,1));
    // The link is stored before any test, so GPR 31 gets CIA + 4 on every path, including the
    // undefined and not-taken ones. For example, CIA 0x2000 leaves 0x2004.
    pe.GPR.access(31).store(pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD,4)));
    // rt.i is compared with a 5-bit CARD zero. A match goes to Execution.undefined and skips the
    // value test entirely.
    if (rt.i.access().load().equals(Data.valueOf(Type.CARD(5), 0))) {
      Execution.undefined();
    }
    else if (Data.cast(TypeDefs.LONG, rt.access(pe, vars).load()).compareTo(Data.valueOf(TypeDefs.LONG,0)) <= 0) {
      // The taken path raises COMPACT_BRANCH rather than BRANCH, and a value of 0 read through rt
      // counts as taken.
      pe.COMPACT_BRANCH.access().store(Data.valueOf(TypeDefs.BIT,1));
      // CIA 0x2000 with offset 0x7FFF gives 0x2004 + 0x1FFFC = 0x22000.
      pe.NEXTPC.access().store(pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD,4)).add(Data.signExtend(TypeDefs.DWORD, offset.access().load()).shiftLeft(Data.valueOf(TypeDefs.DWORD,2))));
    }
    
    
  }  
}
