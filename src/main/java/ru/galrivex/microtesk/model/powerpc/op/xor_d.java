/*
 * Models the record form of the register XOR. init sets the shared temporary Rc to 1. syntax,
 * image and action each run init and then hand ra, rs and rb to a new xor_general whose flag
 * operand wraps Rc. Because that flag is 1, the delegated action also updates the CR0 fields after
 * writing ra. Info builds the bare op, and through its shortcut Info_instruction builds the same
 * op already wrapped in an instruction.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class xor_d extends IsaPrimitive {
  /**
   * Declares three register arguments of kind R and registers Info_instruction as a shortcut under
   * "#root", so the wrapped form can be reached from the same entry.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "xor_d", xor_d.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String,IsaPrimitive> args) {
      final R ra = (R) getArgument("ra", args);
      final R rs = (R) getArgument("rs", args);
      final R rb = (R) getArgument("rb", args);
      return new xor_d(ra, rs, rb);
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "xor_d", instruction.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String,IsaPrimitive> args) {
      final R ra = (R) getArgument("ra", args);
      final R rs = (R) getArgument("rs", args);
      final R rb = (R) getArgument("rb", args);
      // Wraps the new op so it can stand as a whole instruction rather than a bare operation.
      return new instruction(new xor_d(ra, rs, rb));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R ra;
  public final R rs;
  public final R rb;

  public xor_d(R ra, R rs, R rb) {
    this.ra = ra;
    this.rs = rs;
    this.rb = rb;
    addArgument("ra", ra);
    addArgument("rs", rs);
    addArgument("rb", rb);
  }

  public void init(TemporaryVariables tempVars_) {
    // Link section
    final PE pe__ = null; // it is null for not-specified PE
    final TempVars vars__ = (TempVars) tempVars_;
    // End of link section
    
    vars__.Rc.access().store(Data.valueOf(TypeDefs.BIT, 1));
  }

  public String syntax(TemporaryVariables tempVars_) {
    // Link section
    final PE pe__ = null; // it is null for not-specified PE
    final TempVars vars__ = (TempVars) tempVars_;
    // End of link section
    init (vars__);
    // The text is the dotted mnemonic followed by whatever the inner xor_general produces for the
    // same three registers.
    return String.format("xor. %s", new xor_general (new Immediate(vars__.Rc.access()), ra, rs, rb).text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars_) {
    // Link section
    final PE pe__ = null; // it is null for not-specified PE
    final TempVars vars__ = (TempVars) tempVars_;
    // End of link section
    init(vars__);
    // The image is exactly the inner xor_general image, with Rc supplying its flag field.
    return String.format("%s", new xor_general (new Immediate(vars__.Rc.access()), ra, rs, rb).image(vars__));
  }

  public void action(ProcessingElement procElem_, TemporaryVariables tempVars_) {
    // Link section
    final PE pe__ = (PE) procElem_;
    final TempVars vars__ = (TempVars) tempVars_;
    // End of link section
    init(vars__);
    // All register reads, the write to ra and the CR0 updates happen inside xor_general.execute
    // against this PE.
    new xor_general (new Immediate(vars__.Rc.access()), ra, rs, rb).execute(pe__, vars__);
  }

  public void decode(TemporaryVariables tempVars_) {
    // Link section
    final PE pe__ = null; // it is null for not-specified PE
    final TempVars vars__ = (TempVars) tempVars_;
    // End of link section
  }
}
