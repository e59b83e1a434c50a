/*
 * Models the blec operation, which holds two operands and a SHORT offset and renders assembly
 * text, a binary image and a branch step. Info builds a blec from named arguments, and its
 * shortcut Info_instruction builds the same op wrapped in instruction. syntax, image and action
 * each call init first. action makes no comparison of its own but runs a bgec built from the same
 * operands in reverse order.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class blec extends IsaPrimitive {
  
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "blec", blec.class, null);
      
      /* Arguments */
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
      
      /* Shortcuts */
      addShortcut(new Info_instruction(), "#root");
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rs = (R)getArgument("rs", args);
      final R rt = (R)getArgument("rt", args);
      final Immediate offset = (Immediate)getArgument("offset", args);
      return new blec(rs, rt, offset);
    }
  }
  
  
  /**
   * Takes the same three arguments as Info, but create wraps the new blec in instruction, matching
   * the instruction.class given to super.
   */
  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "blec", instruction.class, null);
      
      /* Arguments */
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
      
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rs = (R)getArgument("rs", args);
      final R rt = (R)getArgument("rt", args);
      final Immediate offset = (Immediate)getArgument("offset", args);
      return new instruction(new blec(rs, rt, offset));
    }
  }
  
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R rs;
  public final R rt;
  public final Immediate offset;
  
  /**
   * These checks run only when assertions are enabled, and then a null offset fails with a
   * NullPointerException on getType.
   */
  public blec(R rs, R rt, Immediate offset) {
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);
    assert TypeDefs.SHORT.equals(offset.getType());
    
    this.rs = rs;
    this.rt = rt;
    this.offset = offset;

    
  }

  @Override public void init(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars)tempVars;
  
  }
  @Override public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    
    // The offset is printed in decimal from its bigIntegerValue, right after the literal <label>
    // text.
    return String.format("blec %s, %s, <label>%d",
        rs.syntax(vars),
       rt.syntax(vars),
       offset.access().load().bigIntegerValue());
  }

  @Override public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    
    // Each width is a minimum: String.format right-aligns a shorter operand image with spaces and
    // never truncates a longer one.
    return String.format("010110%5s%5s%16s",
        rs.image(vars),
       rt.image(vars),
       offset.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    
    // rt fills the first slot and rs the second, so the branch taken is the one bgec computes for
    // rt, rs. Every change to pe comes from bgec.execute.
    final bgec bgec = new bgec(rt, rs, offset);
    bgec.execute(pe, vars);
  
    
    
  }  
}
