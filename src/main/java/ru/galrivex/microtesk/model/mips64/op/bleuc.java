/*
 * Models the bleuc operation, which holds two operands and a SHORT offset and renders assembly
 * text, a binary image and a branch step. Info builds a bleuc from named arguments, and its
 * shortcut Info_instruction builds the same op wrapped in instruction. syntax, image and action
 * each call init first. action does no comparison itself and instead runs a bgeuc made from the
 * same operands with their order swapped.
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

public final class bleuc extends IsaPrimitive {
  
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "bleuc", bleuc.class, null);
      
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
      return new bleuc(rs, rt, offset);
    }
  }
  
  
  /**
   * Registers the same three arguments as Info, but create returns the new bleuc wrapped in
   * instruction, matching the instruction.class passed to super.
   */
  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "bleuc", instruction.class, null);
      
      /* Arguments */
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
      
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rs = (R)getArgument("rs", args);
      final R rt = (R)getArgument("rt", args);
      final Immediate offset = (Immediate)getArgument("offset", args);
      return new instruction(new bleuc(rs, rt, offset));
    }
  }
  
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R rs;
  public final R rt;
  public final Immediate offset;
  
  /**
   * The checks apply only with assertions enabled, and there a null offset throws a
   * NullPointerException from getType.
   */
  public bleuc(R rs, R rt, Immediate offset) {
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
    
    // The offset appears in decimal from bigIntegerValue after the literal <label> text, and the
    // register parts come from each operand's syntax.
    return String.format("bleuc %s, %s, <label>%d",
        rs.syntax(vars),
       rt.syntax(vars),
       offset.access().load().bigIntegerValue());
  }

  @Override public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    
    // The %5s and %16s widths are minimums: shorter images get leading spaces, and longer ones are
    // not cut.
    return String.format("000110%5s%5s%16s",
        rs.image(vars),
       rt.image(vars),
       offset.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    
    // Swapping the operands puts rt first and rs second, so bleuc rs, rt follows whatever bgeuc
    // decides for rt, rs. All effects on pe come from bgeuc.execute.
    final bgeuc bgeuc = new bgeuc(rt, rs, offset);
    bgeuc.execute(pe, vars);
  
    
    
  }  
}
