/*
 * Models an internal floating-point exception helper that takes one byte-typed immediate,
 * cumul_op, as a bit position within FPCR. The action reads the FPCR bit at cumul_op + 8. If that
 * bit is 1, it executes FPTrappedException with a zero bit, a zero word and cumul_op. Otherwise it
 * stores 1 into the FPCR bit at cumul_op. Instances come from INFO's create, which pulls cumul_op
 * out of an argument map, and init and decode do nothing.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Raises a trapped FP exception if its trap is enabled in FPCR, otherwise sets the
 * corresponding cumulative flag bit.
 * 
 */
public final class callFPExceptionFlags extends IsaPrimitive {

  @SuppressWarnings("unused")
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "callFPExceptionFlags", callFPExceptionFlags.class, null);
      // Declaring cumul_op as a BYTE immediate means its value is added to 8 in BYTE width when
      // the trap bit position is computed.
      this.addArgument("cumul_op", TypeDefs.BYTE);
    }

    @SuppressWarnings("unchecked")
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate cumul_op = (Immediate) getArgument("cumul_op", args);
      
      return new callFPExceptionFlags(cumul_op);
    }
  }
  
  /**
   * Shared descriptor through which this primitive is looked up and created.
   */
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate cumul_op;
  
  public callFPExceptionFlags(Immediate cumul_op) {
    super();
    // INTERNAL, and unlike the instruction classes here, this class defines no syntax or image
    // text.
    this.modifier = Primitive.Modifier.INTERNAL;
    
    this.cumul_op = cumul_op;

    this.addArgument("cumul_op", cumul_op);
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;

    {
      // The trap enable bit lies 8 bits above the cumulative flag bit
      if (pe.FPCR.access()
          .bitField(this.cumul_op.access().load().add(Data.valueOf(TypeDefs.BYTE, 8)), this.cumul_op.access().load().add(Data.valueOf(TypeDefs.BYTE, 8))).load()
          .equals(Data.valueOf(Type.CARD(1), 1))) {
        // For example, with cumul_op = 2 the test reads FPCR bit 10; if that bit is 1, control
        // goes to FPTrappedException and FPCR bit 2 is left unchanged.
        new FPTrappedException(
            new Immediate(Data.valueOf(TypeDefs.BIT, 0)),
            new Immediate(Data.valueOf(TypeDefs.WORD, 0)),
            this.cumul_op)
            .execute(pe, vars);
      } else {
        // The field runs from cumul_op to cumul_op, so it is one bit wide and the CARD(1) store
        // sets only that bit. For cumul_op = 2 this sets bit 2 and leaves every other FPCR bit as
        // it was.
        pe.FPCR.access()
            .bitField(this.cumul_op.access().load(), this.cumul_op.access().load())
            .store(Data.valueOf(Type.CARD(1), 1));
      }
    }
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars vars = (TempVars) tempVars;

  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars vars = (TempVars) tempVars;

  }

}
