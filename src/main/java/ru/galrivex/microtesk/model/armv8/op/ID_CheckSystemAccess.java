/*
 * Models an internal operation that takes seven immediate arguments describing a system register
 * access. When it runs, it always writes the one-bit value 1 into the shared temporary
 * ID_checkSystemAccessValue and reads none of its arguments. The nested Info descriptor declares
 * each argument's name and width and builds instances from a name-to-primitive map. The
 * constructor keeps the same immediates both in public fields and in the base class argument
 * table. Callers read the result from TempVars after action has run.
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

public final class ID_CheckSystemAccess extends IsaPrimitive {

  /**
   * Registers the operation as kind OP under its class name and builds instances. create looks up
   * each argument by name and casts it to Immediate, so a non-immediate argument fails with a
   * ClassCastException.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ID_CheckSystemAccess",
              ID_CheckSystemAccess.class, null);
      // Declared widths are 2 bits for sop0, 3 bits for sop1 and sop2, 4 bits for scrn and scrm, 5
      // bits for rti, and a single bit for read.
      addArgument("sop0", Type.CARD(2));
      addArgument("sop1", Type.CARD(3));
      addArgument("scrn", Type.CARD(4));
      addArgument("scrm", Type.CARD(4));
      addArgument("sop2", Type.CARD(3));
      addArgument("rti", Type.CARD(5));
      addArgument("read", TypeDefs.BIT);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate sop0 = (Immediate) getArgument("sop0", args);
      final Immediate sop1 = (Immediate) getArgument("sop1", args);
      final Immediate scrn = (Immediate) getArgument("scrn", args);
      final Immediate scrm = (Immediate) getArgument("scrm", args);
      final Immediate sop2 = (Immediate) getArgument("sop2", args);
      final Immediate rti = (Immediate) getArgument("rti", args);
      final Immediate read = (Immediate) getArgument("read", args);
      // The arguments must be passed in the constructor's parameter order. Every parameter is an
      // Immediate, so swapping two of them would still compile.
      return new ID_CheckSystemAccess(sop0, sop1, scrn, scrm, sop2, rti, read);
    }
  }

  // generated constant
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate sop0;

  public final Immediate sop1;

  public final Immediate scrn;

  public final Immediate scrm;

  public final Immediate sop2;

  public final Immediate rti;

  public final Immediate read;

  // generated constructor
  public ID_CheckSystemAccess(

      final Immediate sop0,

      final Immediate sop1,

      final Immediate scrn,

      final Immediate scrm,

      final Immediate sop2,

      final Immediate rti,

      final Immediate read) {

    this.modifier = Primitive.Modifier.INTERNAL;

    this.sop0 = sop0;
    this.sop1 = sop1;
    this.scrn = scrn;
    this.scrm = scrm;
    this.sop2 = sop2;
    this.rti = rti;
    this.read = read;

    // The names registered here must match the names declared in Info, so that lookups by name on
    // either side agree.
    this.addArgument("sop0", sop0);
    this.addArgument("sop1", sop1);
    this.addArgument("scrn", scrn);
    this.addArgument("scrm", scrm);
    this.addArgument("sop2", sop2);
    this.addArgument("rti", rti);
    this.addArgument("read", read);

  }

  @Override
  public void action(final ProcessingElement procElem,
                     final TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

// The result is the constant 1, whatever the arguments hold. The unused cast to PE still throws if
// the processing element is of another class.
vars.ID_checkSystemAccessValue.access().store((Data.valueOf(TypeDefs.BIT,1)));
  }

    @Override
    public void init(final TemporaryVariables tempVars) {
      @SuppressWarnings("unused")
      final PE pe = null;
      final TempVars vars = (TempVars) tempVars;
    }

    public void decode(final TemporaryVariables tempVars) {
      @SuppressWarnings("unused")
      final PE pe = null;
      final TempVars vars = (TempVars) tempVars;
    }
}
