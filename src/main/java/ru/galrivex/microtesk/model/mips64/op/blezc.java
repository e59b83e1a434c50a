/*
 * Models blezc, a compact branch taken when rt is at most zero, without the link write of blezalc.
 * Info and Info_instruction build it from rt and offset, and the second wraps it in instruction.
 * action raises BRANCH_INSTRUCTION and calls Execution.undefined when rt.i is zero. Otherwise, on
 * the taken path, it raises COMPACT_BRANCH and sets NEXTPC, and a not-taken branch changes nothing
 * else.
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

public final class blezc extends IsaPrimitive {
  
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "blezc", blezc.class, null);
      
      /* Arguments */
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
      
      /* Shortcuts */
      addShortcut(new Info_instruction(), "#root");
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R)getArgument("rt", args);
      final Immediate offset = (Immediate)getArgument("offset", args);
      return new blezc(rt, offset);
    }
  }
  
  
  /**
   * Same arguments as Info, but create returns the new blezc wrapped in instruction, matching the
   * instruction.class passed to super.
   */
  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "blezc", instruction.class, null);
      
      /* Arguments */
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
      
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R)getArgument("rt", args);
      final Immediate offset = (Immediate)getArgument("offset", args);
      return new instruction(new blezc(rt, offset));
    }
  }
  
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R rt;
  public final Immediate offset;
  
  /**
   * Active only with assertions enabled, and a null offset then fails on getType.
   */
  public blezc(R rt, Immediate offset) {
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
    
    return String.format("blezc %s, <label>%d",
        rt.syntax(vars),
       offset.access().load().bigIntegerValue());
  }

  @Override public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    
    // The first eleven characters are fixed text ahead of the rt image, and each %5s or %16s pads
    // a shorter image with leading spaces.
    return String.format("01011000000%5s%16s",
        rt.image(vars),
       offset.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    
    // Raised before either test, so even the undefined and not-taken paths leave
    // BRANCH_INSTRUCTION at 1.
    pe.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT,1));
    // When rt.i equals a 5-bit CARD zero, the value is never read and Execution.undefined is
    // called instead.
    if (rt.i.access().load().equals(Data.valueOf(Type.CARD(5), 0))) {
      Execution.undefined();
    }
    else if (Data.cast(TypeDefs.LONG, rt.access(pe, vars).load()).compareTo(Data.valueOf(TypeDefs.LONG,0)) <= 0) {
      // Only this path raises COMPACT_BRANCH, and BRANCH is never written by this op.
      pe.COMPACT_BRANCH.access().store(Data.valueOf(TypeDefs.BIT,1));
      // The target is CIA + 4 plus the offset times 4. So CIA 0x400 with offset -1 gives 0x404 - 4
      // = 0x400, the branch's own address.
      pe.NEXTPC.access().store(pe.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD,4)).add(Data.signExtend(TypeDefs.DWORD, offset.access().load()).shiftLeft(Data.valueOf(TypeDefs.DWORD,2))));
    }
    
    
  }  
}
