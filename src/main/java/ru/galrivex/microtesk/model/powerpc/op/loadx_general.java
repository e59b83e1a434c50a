/*
 * Defines an operation primitive with the same shape as load_general, except that a second index
 * register rb replaces the displacement. When executed, it wraps the value of rb as an Immediate
 * and hands it to powerpc_load in the slot where load_general puts the sign-extended D, so one
 * powerpc_load serves both forms. Info declares the arguments and rebuilds an instance from a map
 * keyed by name. init and decode change no shared state.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class loadx_general extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "loadx_general", 
            loadx_general.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
      addArgument("upd", TypeDefs.BIT);
      // Unsigned 3-bit width limits byte_num to 0 through 7. lwzx and lwzux both pass 4.
      addArgument("byte_num", Type.CARD(3)); 
    }
       
    @Override
    public IsaPrimitive create(final java.util.Map<String,IsaPrimitive> args) {
      // Arguments are taken by the names registered above. A mismatched primitive under a name
      // makes the cast throw.
      final R rd = (R) getArgument("rd", args);
      final R ra = (R) getArgument("ra", args);
      final R rb = (R) getArgument("rb", args);
      final Immediate upd = (Immediate)getArgument("upd", args);
      final Immediate byte_num = (Immediate)getArgument("byte_num", args);
      return new loadx_general(rd, ra, rb, upd, byte_num);
    }
  }
       
  public static final IsaPrimitiveInfoAnd INFO = new Info();
       
  public final R rd;
  public final R ra;
  public final R rb;
  public final Immediate upd;
  public final Immediate byte_num;
       
  /* Primary constructor */
  public loadx_general(final R rd, final R ra, final R rb, final Immediate upd, final Immediate byte_num) {
    this.rd = rd;
    this.ra = ra;
    this.rb = rb;
    this.upd = upd;
    this.byte_num = byte_num;
    // The registration order and names mirror Info, so the instance and its description agree on
    // the arguments.
    this.addArgument("rd", rd);
    this.addArgument("ra", ra);
    this.addArgument("rb", rb);
    this.addArgument("upd", upd);
    this.addArgument("byte_num", byte_num);
  }
       
  /* Actions */
  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    // The casts throw ClassCastException if this runs against a processing element or temporaries
    // from another model.
    final ru.galrivex.microtesk.model.powerpc.PE pe__ = (ru.galrivex.microtesk.model.powerpc.PE) procElem;
    final ru.galrivex.microtesk.model.powerpc.TempVars vars__ = (ru.galrivex.microtesk.model.powerpc.TempVars) tempVars;
      // rb is read through access with the current processing element and temporaries, so the
      // register contents at execution time reach powerpc_load, not a value fixed when the
      // primitive was built. No sign extension is applied here, unlike the displacement path in
      // load_general.
      new powerpc_load(rd,new Immediate(rb.access(pe__,vars__)),ra,upd,byte_num).execute(pe__, vars__);
    }

    @Override
    public void init(final TemporaryVariables tempVars) {
      final PE pe__ = null;
      final TempVars vars__ = (TempVars) tempVars;
    }

    @Override
    public void decode(final TemporaryVariables tempVars) {
      final PE pe__ = null;
      final TempVars vars__ = (TempVars) tempVars;
    }
  }
