/*
 * Runs the access checks for a system register instruction named by sop0, sop1, scrn, scrm and
 * sop2, with rti and read passed through to the trap calls. The checks run in a fixed order: first
 * the TIDCP trap to EL2, then the minimum-EL and secure-state test from sop1 combined with the
 * unallocated-encoding check, and last the AdvSIMD/FP and general system register trap checks.
 * Each helper reports through a shared vars field that is read right after it, so every helper
 * call must stay ahead of its read.
 */
package ru.galrivex.microtesk.model.armv8.op;

import static ru.galrivex.microtesk.model.IsaPrimitiveKind.OP;
import static ru.galrivex.microtesk.model.data.Type.CARD;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class CheckSystemAccess extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(OP, "CheckSystemAccess", CheckSystemAccess.class, null);
      addArgument("sop0", CARD(2));
      addArgument("sop1", CARD(3));
      addArgument("scrn", CARD(4));
      addArgument("scrm", CARD(4));
      addArgument("sop2", CARD(3));
      addArgument("rti", CARD(5));
      addArgument("read", TypeDefs.BIT);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate sop0 = (Immediate) getArgument("sop0", args);
      final Immediate sop1 = (Immediate) getArgument("sop1", args);
      final Immediate scrn = (Immediate) getArgument("scrn", args);
      final Immediate scrm = (Immediate) getArgument("scrm", args);
      final Immediate sop2 = (Immediate) getArgument("sop2", args);
      final Immediate rti = (Immediate) getArgument("rti", args);
      final Immediate read = (Immediate) getArgument("read", args);
      return new CheckSystemAccess(sop0, sop1, scrn, scrm, sop2, rti, read);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate sop0;
  public final Immediate sop1;
  public final Immediate scrn;
  public final Immediate scrm;
  public final Immediate sop2;
  public final Immediate rti;
  public final Immediate read;

  public CheckSystemAccess(final Immediate sop0, final Immediate sop1,
      final Immediate scrn, final Immediate scrm, final Immediate sop2,
      final Immediate rti, final Immediate read) {
    this.modifier = Primitive.Modifier.INTERNAL;

    this.sop0 = sop0;
    this.sop1 = sop1;
    this.scrn = scrn;
    this.scrm = scrm;
    this.sop2 = sop2;
    this.rti = rti;
    this.read = read;

    addArgument("sop0", sop0);
    addArgument("sop1", sop1);
    addArgument("scrn", scrn);
    addArgument("scrm", scrm);
    addArgument("sop2", sop2);
    addArgument("rti", rti);
    addArgument("read", read);
  }

  public void action(
      final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // need_secure is set only for sop1 7 below, so it must be cleared here or a 1 left from an
    // earlier call would remain.
    vars.unallocated.access().store(Data.valueOf(TypeDefs.BIT, 0));
    vars.need_secure.access().store(Data.valueOf(TypeDefs.BIT, 0));

    new IsSecure().execute(pe, vars);

    // The encoding part requires sop0 bit 0 set and scrn of the form 1x11, that is, scrn 11 or 15.
    if (pe.HaveEL_EL2.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) &&
        vars.isSecureValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) &&
        pe.HCR_EL2_TIDCP.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) &&
    		sop0.access().bitField(0, 0).load().equals(Data.valueOf(CARD(1), 1)) &&
    		scrn.access().bitField(3, 3).load().equals(Data.valueOf(CARD(1), 1)) &&
    		scrn.access().bitField(1, 0).load().equals(Data.valueOf(CARD(2), 3))) {

    	new ID_CheckSystemAccess(sop0, sop1, scrn, scrm, sop2, rti, read).execute(pe, vars);
    	// At EL 0 the trap also needs ID_CheckSystemAccess to report 1. At EL 1 it is
    	// unconditional. ELs 2 and 3 do not trap here.
    	if (pe.PSTATE_EL.access().load().equals(Data.valueOf(CARD(2), 0)) && vars.ID_checkSystemAccessValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
    	{
    		// SystemRegisterTrap takes its operands in the order sop0, sop2, sop1, scrn, rti,
    		// scrm, read, which differs from this class's constructor order.
    		new SystemRegisterTrap(new Immediate(Data.valueOf(CARD(2), 2)), sop0, sop2, sop1, scrn, rti, scrm, read).execute(pe, vars);
    	}
    	else if (pe.PSTATE_EL.access().load().equals(Data.valueOf(CARD(2), 1)))
    	{
    		new SystemRegisterTrap(new Immediate(Data.valueOf(CARD(2), 2)), sop0, sop2, sop1, scrn, rti, scrm, read).execute(pe, vars);
    	}
    }

    // Every sop1 value from 0 to 7 is covered. Values 0, 1 and 2 give min_EL 1, 3 gives 0, 4 and 5
    // give 2, 6 gives 3, and 7 gives 1 with secure state required. So min_EL is always written
    // before the test below.
    if (sop1.access().bitField(2, 1).load().equals(Data.valueOf(CARD(2), 0))
        || sop1.access().load().equals(Data.valueOf(CARD(3), 2))) {
      vars.min_EL.access().store(Data.valueOf(CARD(2), 1));
    } else if (sop1.access().load().equals(Data.valueOf(CARD(3), 3))) {
      vars.min_EL.access().store(Data.valueOf(CARD(2), 0));
    } else if (sop1.access().load().equals(Data.valueOf(CARD(3), 4))) {
      vars.min_EL.access().store(Data.valueOf(CARD(2), 2));
    } else if (sop1.access().load().equals(Data.valueOf(CARD(3), 5))) {
      vars.min_EL.access().store(Data.valueOf(CARD(2), 2));
    } else if (sop1.access().load().equals(Data.valueOf(CARD(3), 6))) {
      vars.min_EL.access().store(Data.valueOf(CARD(2), 3));
    } else if (sop1.access().load().equals(Data.valueOf(CARD(3), 7))) {
      vars.min_EL.access().store(Data.valueOf(CARD(2), 1));
      vars.need_secure.access().store(Data.valueOf(TypeDefs.BIT, 1));
    }

    // IsSecure runs again so that the test below reads a security state computed after the trap
    // calls above.
    new IsSecure().execute(pe, vars);

    // This call leaves checkUnallocatedSystemAccessValue, which the next condition reads.
    new CheckUnallocatedSystemAccess(sop0, sop1, scrn, scrm, sop2, read).execute(pe, vars);

    // Example: sop1 6 executed at EL 2 gives min_EL 3, so 2 < 3 and UnallocatedEncoding runs. sop1
    // 7 at non-secure EL 1 passes the EL test but fails on need_secure.
    if (pe.PSTATE_EL.access().load().compareTo(vars.min_EL.access().load()) < 0
        || (vars.need_secure.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) &&
            vars.isSecureValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)))
        || vars.checkUnallocatedSystemAccessValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      // The trace logs the inputs of the first two conditions only, not
      // checkUnallocatedSystemAccessValue.
      Execution.trace(
          "PSTATE_EL = %d, min_EL = %d, need_secure = %d, IsSecure() returns %d",
          pe.PSTATE_EL.access().load().bigIntegerValue(),
          vars.min_EL.access().load().bigIntegerValue(),
          vars.need_secure.access().load().bigIntegerValue(),
          vars.isSecureValue.access().load().bigIntegerValue()
      );
      new UnallocatedEncoding().execute(pe, vars);
    }

    new CheckAdvSIMDFPSystemRegisterTraps(sop0, sop1, scrn, scrm, sop2, read).execute(pe, vars);

    // The helper leaves a three-bit value: bit 2 says whether to trap, and bits 1..0 give the
    // target passed on. For example, 0b110 traps with target 2.
    if (vars.checkAdvSIMDFPSystemRegisterTrapsValue.access().bitField(2,2).load().equals(Data.valueOf(CARD(1), 1))) {
      new AdvSIMDFPAccessTrap(new Immediate(vars.checkAdvSIMDFPSystemRegisterTrapsValue.access().bitField(1,0))).execute(pe, vars);
    }

    new CheckSystemRegisterTraps(sop0, sop1, scrn, scrm, sop2, read).execute(pe, vars);

    // This uses the same encoding as the AdvSIMD/FP result: bit 2 is the trap flag and bits 1..0
    // the target passed to SystemRegisterTrap.
    if (vars.checkSystemRegisterTrapsValue.access().bitField(2,2).load().equals(Data.valueOf(CARD(1), 1))) {
      new SystemRegisterTrap(new Immediate(vars.checkSystemRegisterTrapsValue.access().bitField(1,0)),
    		  sop0, sop2, sop1, scrn, rti, scrm, read).execute(pe, vars);
    }
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
