/*
 * Defines an operation primitive that takes a destination register rd, a displacement D, a base
 * register ra, an update bit upd and a 3-bit byte_num, and forwards them to powerpc_load with D
 * sign-extended to a word. The nested Info declares the argument names and types, and it rebuilds
 * an instance from an argument map keyed by name. The constructor records the same names on the
 * instance. Only action does work: init and decode change no shared state.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class load_general extends IsaPrimitive {
  /**
   * Describes the argument signature of load_general and builds instances from it. It is not
   * registered as a shortcut, so it yields only bare load_general objects.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "load_general", 
            load_general.class, null);
      addArgument("rd", R.INFO);
      addArgument("D", TypeDefs.SHORT);
      addArgument("ra", R.INFO);
      addArgument("upd", TypeDefs.BIT);
      // byte_num is unsigned and 3 bits wide, so only 0 through 7 fit. lwz and lwzu pass 4.
      addArgument("byte_num", Type.CARD(3)); 
    }
       
    @Override
    public IsaPrimitive create(final java.util.Map<String,IsaPrimitive> args) {
      // Each argument is looked up under the name given to addArgument above. A cast fails with
      // ClassCastException if the map holds another kind of primitive under that name.
      final R rd = (R) getArgument("rd", args);
      final Immediate D = (Immediate)getArgument("D", args);
      final R ra = (R) getArgument("ra", args);
      final Immediate upd = (Immediate)getArgument("upd", args);
      final Immediate byte_num = (Immediate)getArgument("byte_num", args);
      return new load_general(rd, D, ra, upd, byte_num);
    }
  }
       
  public static final IsaPrimitiveInfoAnd INFO = new Info();
       
  public final R rd;
  public final Immediate D;
  public final R ra;
  public final Immediate upd;
  public final Immediate byte_num;
       
  /* Primary constructor */
  public load_general(final R rd, final Immediate D, final R ra, final Immediate upd, final Immediate byte_num) {
    this.rd = rd;
    this.D = D;
    this.ra = ra;
    this.upd = upd;
    this.byte_num = byte_num;
    // These names match the ones Info declares, so lookups by name see the same argument set on
    // the instance as on its description.
    this.addArgument("rd", rd);
    this.addArgument("D", D);
    this.addArgument("ra", ra);
    this.addArgument("upd", upd);
    this.addArgument("byte_num", byte_num);
  }
       
  /* Actions */
  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    // These casts tie the primitive to the PowerPC model. Another model's processing element or
    // temporary variables would throw ClassCastException here.
    final ru.galrivex.microtesk.model.powerpc.PE pe__ = (ru.galrivex.microtesk.model.powerpc.PE) procElem;
    final ru.galrivex.microtesk.model.powerpc.TempVars vars__ = (ru.galrivex.microtesk.model.powerpc.TempVars) tempVars;
      // D is sign-extended to a word, so a negative displacement such as -8 stays -8 and does not
      // become a large positive offset. The other arguments pass through unchanged, and the new
      // powerpc_load runs on the same processing element and temporaries.
      new powerpc_load(rd,new Immediate(Data.signExtend(TypeDefs.WORD, D.access().load())),ra,upd,byte_num).execute(pe__, vars__);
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
