package app.trial.repository;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Pairs each setter with a Flow or a suspend load. Callers that need later changes must collect
 * the Flow, since a load gives a single read.
 */
public interface TrialRepository {
    Flow getTrialStatusFlow();

    Flow getTrialEndFlow();

    Object setTrialDays(int i, Continuation continuation);

    Flow getTrialStartFlow();

    Object loadTrialStart(Continuation continuation);

    Object setTrialActive(boolean z, Continuation continuation);

    Object setTrialCount(int i, Continuation continuation);

    Object loadTrialCount(Continuation continuation);

    Flow getRemainingFlow();

    Flow getUsageFlow();

    Flow getLimitFlow();

    Object setUsageLimit(int i, Continuation continuation);

    Object setTrialReported(boolean z, Continuation continuation);

    Flow getReportedFlow();

    Flow getExpiredFlow();

    /**
     * Takes a long, while setTrialDays and setTrialCount take ints.
     */
    Object setTrialEndTime(long j, Continuation continuation);

    Flow getEndTimeFlow();

    Object setTrialExpired(boolean z, Continuation continuation);
}
