/*
 * Computes the low word of the sampled program counter for an external debug read. When the read
 * is allowed to update, it also refreshes the companion sample registers from the same snapshot.
 * The result lands in edpcsrloValue, and the snapshot is the temporary pc_sample, whose bit 0
 * marks it valid. Three checks gate the work: EDPRSR bits decide whether any sample is returned,
 * memory_mapped together with EDLSR bit 1 decides whether the side registers are rewritten, and
 * EDSCR_SC2 picks between two layouts for EDPCSRhi and EDVIDSR.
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

public final class get_EDPCSRlo extends IsaPrimitive {
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "get_EDPCSRlo", get_EDPCSRlo.class, null);
            // The single BIT argument is read back by name in create and cast to Immediate.
            addArgument("memory_mapped", TypeDefs.BIT);
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            final Immediate memory_mapped = (Immediate) getArgument("memory_mapped", args);
            return new get_EDPCSRlo(memory_mapped);
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();
    
    /**
     * Nonzero means the read arrives through the memory-mapped path; only then can EDLSR bit 1
     * suppress the update.
     */
    public final Immediate memory_mapped;

    public get_EDPCSRlo(final Immediate memory_mapped) {
        modifier = Primitive.Modifier.INTERNAL;
        this.memory_mapped = memory_mapped;
        addArgument("memory_mapped", memory_mapped);
    }

    @Override
    public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;
        // If EDPRSR bits 6..5 are non-zero or bit 0 is clear, the result is 0 and no other
        // register changes.
        if (!pe.EDPRSR.access().bitField(6, 5).load().equals(Data.valueOf(Type.CARD(2), 0)) || 
                !pe.EDPRSR.access().bitField(0, 0).load().equals(Data.valueOf(Type.CARD(1), 1))) {
            vars.edpcsrloValue.access().store(Data.valueOf(TypeDefs.WORD, 0));
        } else {
            // update is 0 only for a memory-mapped read while EDLSR bit 1 is set. In that case
            // only the low word is returned.
            vars.update.access().store(!memory_mapped.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) && 
                    !pe.EDLSR.access().bitField(1, 1).load().equals(Data.valueOf(TypeDefs.BIT, 0)) ? 
                    Data.valueOf(TypeDefs.BIT, 0) : Data.valueOf(TypeDefs.BIT, 1));
            // A clear pc_sample bit 0 means no valid sample: the low word becomes 0xFFFFFFFF, and
            // an updating read zeroes EDPCSRhi, EDCIDSR and EDVIDSR.
            if (vars.pc_sample.access().bitField(0, 0).load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
                // Bits 32..1 form the result, dropping the flag bit. Example: a pc_sample whose
                // low bits are 0x2001 gives edpcsrloValue 0x1000.
                vars.edpcsrloValue.access().store(vars.pc_sample.access().bitField(32, 1).load());
                if (vars.update.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
                    if (pe.EDSCR_SC2.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
                        // With SC2 set, EDPCSRhi is written by fields: the 24-bit PC part takes
                        // bits 56..33 (or 0 when bit 67 is clear), EL takes bits 66..65, and NS
                        // takes bit 68.
                        pe.EDPCSRhi_PC.access().store(vars.pc_sample.access().bitField(67, 67).load().equals(Data.valueOf(TypeDefs.BIT, 0)) ? 
                                Data.valueOf(Type.CARD(24), 0) : vars.pc_sample.access().bitField(56, 33).load());
                        pe.EDPCSRhi_EL.access().store(vars.pc_sample.access().bitField(66, 65).load());
                        pe.EDPCSRhi_NS.access().store(vars.pc_sample.access().bitField(68, 68).load());
                    } else {
                        // Without SC2, the whole 32-bit EDPCSRhi takes bits 64..33, again forced
                        // to 0 when bit 67 is clear.
                        pe.EDPCSRhi.access().store(vars.pc_sample.access().bitField(67, 67).load().equals(Data.valueOf(TypeDefs.BIT, 0)) ? 
                                Data.valueOf(TypeDefs.WORD, 0) : vars.pc_sample.access().bitField(64, 33).load());
                    }
                    // EDCIDSR takes bits 100..69 in both layouts.
                    pe.EDCIDSR.access().store(vars.pc_sample.access().bitField(100, 69).load());
                    if (pe.EDSCR_SC2.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
                        // In the SC2 layout, EDVIDSR takes 32 bits straight from bits 164..133.
                        pe.EDVIDSR.access().store(vars.pc_sample.access().bitField(164, 133).load());
                    } else {                    
                        // The upper half carries bits 212..197 only when HaveEL_EL2 is 1, bit 68
                        // is 1, and bits 66..65 are 0 or 1; otherwise it is zeroed. Example:
                        // HaveEL_EL2 1, bit 68 1 and bits 66..65 equal to 2 give 0.
                        pe.EDVIDSR.access().bitField(31, 16).store(pe.HaveEL_EL2.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) 
                                && 
                                vars.pc_sample.access().bitField(68, 68).load().equals(Data.valueOf(TypeDefs.BIT, 1)) 
                                && 
                                (vars.pc_sample.access().bitField(66, 65).load().equals(Data.valueOf(Type.CARD(2), 1)) 
                                || 
                                vars.pc_sample.access().bitField(66, 65).load().equals(Data.valueOf(Type.CARD(2), 0))) 
                                ? vars.pc_sample.access().bitField(212, 197).load() : Data.valueOf(TypeDefs.HWORD, 0));
                        pe.EDVIDSR.access().bitField(0, 0).store(vars.pc_sample.access().bitField(68, 68).load());
                        // Bit 1 is set only when bits 66..65 equal 2; bit 2 is set only when they
                        // equal 3 and bit 67 is 1.
                        pe.EDVIDSR.access().bitField(1, 1).store(vars.pc_sample.access().bitField(66, 65).load().equals(Data.valueOf(Type.CARD(2), 2)) ? 
                                Data.valueOf(TypeDefs.BIT, 1) : Data.valueOf(TypeDefs.BIT, 0));
                        pe.EDVIDSR.access().bitField(2, 2).store(vars.pc_sample.access().bitField(66, 65).load().equals(Data.valueOf(Type.CARD(2), 3)) 
                                && vars.pc_sample.access().bitField(67, 67).load().equals(Data.valueOf(TypeDefs.BIT, 1)) ? 
                                Data.valueOf(TypeDefs.BIT, 1) : Data.valueOf(TypeDefs.BIT, 0));
                        // Reads the EDPCSRhi written a few lines above in this same update, so
                        // that store has to stay ahead of this one; bit 3 is 1 whenever the high
                        // word is nonzero.
                        pe.EDVIDSR.access().bitField(3, 3).store(!pe.EDPCSRhi.access().load().equals(Data.valueOf(TypeDefs.WORD, 0)) ? 
                                Data.valueOf(TypeDefs.BIT, 1) : Data.valueOf(TypeDefs.BIT, 0));
                    }
                }
            } else {
                vars.edpcsrloValue.access().store(Data.valueOf(TypeDefs.WORD, 0xFFFFFFFFL));
                if (vars.update.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
                    pe.EDPCSRhi.access().store(Data.valueOf(TypeDefs.WORD, 0));
                    pe.EDCIDSR.access().store(Data.valueOf(TypeDefs.WORD, 0));
                    // EDVIDSR is cleared using its own EDVIDSRT type rather than WORD.
                    pe.EDVIDSR.access().store(Data.valueOf(TypeDefs.EDVIDSRT, 0));
                }
            }
        }
    }

    @Override
    public void init(final TemporaryVariables tempVars) {
        // Does no setup; all inputs are read when action runs.
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;
    }

    @Override
    public void decode(final TemporaryVariables tempVars) {
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;
    }
}
