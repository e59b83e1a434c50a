/*
 * Models a vector load as a simulator primitive. The static INFO descriptor declares four named,
 * typed arguments, and its create method rebuilds an instance from a map keyed by those names. The
 * constructor registers the same names on the instance. When run, action passes the address to
 * load_global with a fixed width and mode, then copies the low 32 bits of the shared temporary
 * rd_var into vd, so vd receives whatever that call left in rd_var.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.VR;

public final class vlw_stride extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "vlw_stride", vlw_stride.class, null);
      addArgument("vd", VR.INFO);
      addArgument("tmp_address_op", TypeDefs.XWORD);
      addArgument("load_type", Type.CARD(4));
      addArgument("sign_type", TypeDefs.BIT);
    }
    /**
     * Each argument is fetched by a name registered above and cast to its expected class; a map
     * holding a different primitive under one of these names fails with ClassCastException.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> arguments) {
      VR vd__ = (VR) getArgument("vd", arguments);
      Immediate tmp_address_op__ = (Immediate) getArgument("tmp_address_op", arguments);
      Immediate load_type__ = (Immediate) getArgument("load_type", arguments);
      Immediate sign_type__ = (Immediate) getArgument("sign_type", arguments);
      return new vlw_stride(vd__, tmp_address_op__, load_type__, sign_type__);
    }
  }
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final VR vd;
  public final Immediate tmp_address_op;
  public final Immediate load_type;
  public final Immediate sign_type;
  public vlw_stride(VR vd, Immediate tmp_address_op, Immediate load_type, Immediate sign_type) {
    this.vd = vd;
    this.tmp_address_op = tmp_address_op;
    this.load_type = load_type;
    this.sign_type = sign_type;
    addArgument("vd", vd);
    addArgument("tmp_address_op", tmp_address_op);
    addArgument("load_type", load_type);
    addArgument("sign_type", sign_type);
  }
  public void action(ProcessingElement processingElement, TemporaryVariables temporaryVariables) {
    final PE pe__ = (PE) processingElement;
    final TempVars vars__ = (TempVars) temporaryVariables;
    final Immediate address = this.tmp_address_op;
    // Both values are fixed constants built fresh on each call: 4 in an unsigned 4-bit type and 1
    // as a single bit, passed positionally as load_global's second and third arguments.
    final Immediate sew = new Immediate(Data.valueOf(Type.CARD(4), 4));
    final Immediate mode = new Immediate(Data.valueOf(TypeDefs.BIT, 1));
    new load_global(
      address,
      sew,
      mode
    ).execute(pe__, vars__);
    // bitField(31, 0) keeps only the low word, so an rd_var value of 0x1_0000_0005 writes 0x5 into
    // vd.
    vd.access(pe__, vars__).store(vars__.rd_var.access().bitField(31, 0).load());
  }
  @Override
  public void init(TemporaryVariables temporaryVariables) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) temporaryVariables;
  }
  public void decode(TemporaryVariables temporaryVariables) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) temporaryVariables;
  }
}
